/*
 * Reads a lazy list's scroll position as a pair: first visible item index, then that item's scroll
 * offset in pixels.
 */
package com.talvanor.uptoddapp.host.presentation.ui.color

import androidx.compose.foundation.lazy.LazyListState

class ScrollOffsetProvider(private val lazyState: LazyListState): () -> Pair<Int, Int> {

    override fun invoke(): Pair<Int, Int> {
        return lazyState.firstVisibleItemIndex to lazyState.firstVisibleItemScrollOffset
    }
}
