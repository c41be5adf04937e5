/*
 * Lazy-list item that shows the shared empty-box screen with the message No Followers yet, taking
 * no arguments.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talvanor.uptoddapp.host.presentation.common.compoent.EmptyBoxScreen

object NoFollowersItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        EmptyBoxScreen(text = "No Followers yet")
    }
}
