/*
 * Keeps a single reusable lazy-list item lambda that renders a comment shimmer placeholder; the
 * index parameter is unused, so each placeholder row is identical.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.GetCommunityCommentShimmer

internal object ComposableSingletonsViewPostScreenKt10 {
    // Shimmer placeholder for a comment item
    val lambda_7: @Composable LazyItemScope.(index: Int) -> Unit = {
        GetCommunityCommentShimmer()
    }
}
