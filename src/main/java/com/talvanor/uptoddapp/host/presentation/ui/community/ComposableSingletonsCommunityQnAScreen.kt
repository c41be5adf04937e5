package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.GetItemShimmerCommunity

/**
 * Public singleton and extension-lambda holder for compose call sites.
 */
object ComposableSingletonsCommunityQnAScreen {
    /** Shared Compose lambda/content wrapper. */

    internal var lambda_1: @Composable LazyItemScope.(Int) -> Unit = { i ->
        GetItemShimmerCommunity(i % 3 != 0)
    }

    /** Shared Compose lambda/content wrapper. */

    internal var lambda_2: @Composable LazyItemScope.(Int) -> Unit = { i ->
        GetItemShimmerCommunity(i % 3 != 0)
    }

    /** Shared Compose lambda/content wrapper. */

    internal var lambda_3: @Composable LazyItemScope.(Int) -> Unit = { i ->
        GetItemShimmerCommunity(i % 3 != 0)
    }

    /** Shared Compose lambda/content wrapper. */

    internal var lambda_4: @Composable LazyItemScope.(Int) -> Unit = { i ->
        GetItemShimmerCommunity(i % 3 != 0)
    }

    /** Shared Compose lambda/content wrapper. */

    internal var lambda_5: @Composable LazyItemScope.(Int) -> Unit = { i ->
        GetItemShimmerCommunity(i % 3 != 0)
    }

    /** Shared Compose lambda/content wrapper. */

    internal var lambda_6: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(100.dp))
    }

    /** Shared Compose lambda/content wrapper. */

    internal var lambda_7: @Composable () -> Unit = {
        CommunityQnAScreen(androidx.navigation.compose.rememberNavController())
    }
}
