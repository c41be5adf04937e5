/*
 * Function that returns the list's first visible item index and that item's scroll offset, in that
 * order, as the pair ScrollDirectionCollector reads.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar

import androidx.compose.foundation.lazy.LazyListState

data class ScrollPositionProvider(val lazyState: LazyListState) :
    () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> {
        return Pair(
            lazyState.firstVisibleItemIndex,
            lazyState.firstVisibleItemScrollOffset
        )
    }

}
