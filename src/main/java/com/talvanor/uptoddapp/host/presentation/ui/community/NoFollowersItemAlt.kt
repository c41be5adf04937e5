/*
 * Lazy-list item that draws the shared empty-box screen reading No Followers yet; it takes no
 * index or data.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.talvanor.uptoddapp.host.presentation.common.compoent.EmptyBoxScreen

object NoFollowersItemAlt {
    @Composable
    operator fun LazyItemScope.invoke() {
        EmptyBoxScreen(text = "No Followers yet")
    }
}
