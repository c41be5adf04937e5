package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.GetItemShimmerCommunity

/**
 * Holds the singleton composable lambda instances used by ProfileCommunity.
 */
object `ComposableSingletons$ProfileCommunityKt` {

    /**
     * Held in a val of a singleton object, so this lambda is built once, when the object is first
     * initialized, and every caller gets the same instance instead of a new one on each
     * recomposition. Its body comes from profileCommunityLambda1().
     */
    internal val lambda_1: @Composable () -> Unit = profileCommunityLambda1()

    /**
     * Same single-instance rule as lambda_1, but the lambda runs with LazyItemScope as receiver.
     * That means it can only be passed where a lazy list item builder is expected.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = profileCommunityLambda2()

    // Shimmer placeholder item; the flag is false for every third index
    internal val lambda_3: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        GetItemShimmerCommunity(isLastItem = index % 3 != 0)
    }

    // Shimmer placeholder item
    internal val lambda_4: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        GetItemShimmerCommunity(isLastItem = index % 3 != 0)
    }

    // Shimmer placeholder item
    internal val lambda_5: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        GetItemShimmerCommunity(isLastItem = index % 3 != 0)
    }

    // Shimmer placeholder item
    internal val lambda_6: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        GetItemShimmerCommunity(isLastItem = index % 3 != 0)
    }

    // Shimmer placeholder item
    internal val lambda_7: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        GetItemShimmerCommunity(isLastItem = index % 3 != 0)
    }

    // 50dp spacer item
    internal val lambda_8: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(50.dp))
    }

    // Lambda for the ProfileCommunity screen
    internal val lambda_9: @Composable () -> Unit = {
        ProfileCommunity(null, false, "")
    }
}
