/*
 * Keeps one shared lazy-list item lambda that draws a comment shimmer placeholder; it ignores the
 * index it receives, so every row renders identically.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.GetCommunityCommentShimmer

internal object ComposableSingletonsViewPostScreenKt1 {
    // Shimmer placeholder for a comment item
    val lambda_1: @Composable LazyItemScope.(index: Int) -> Unit = {
        GetCommunityCommentShimmer()
    }
}
