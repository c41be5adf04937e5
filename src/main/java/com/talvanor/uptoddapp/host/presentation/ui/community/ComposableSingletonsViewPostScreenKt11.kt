/*
 * Keeps one reusable composable lambda for a single lazy-list item, which takes no index and
 * renders the empty-box screen with a fixed message.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talvanor.uptoddapp.host.presentation.common.compoent.EmptyBoxScreen

internal object ComposableSingletonsViewPostScreenKt11 {
    // Empty state shown when there are no replies
    val lambda_8: @Composable LazyItemScope.() -> Unit = {
        EmptyBoxScreen("No Replies Yet")
    }
}
