package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.GetItemShimmerCommunity

/**
 * Public singleton and extension-lambda holder for compose call sites.
 */
object `ComposableSingletons$CommunityScreenKt` {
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
}
