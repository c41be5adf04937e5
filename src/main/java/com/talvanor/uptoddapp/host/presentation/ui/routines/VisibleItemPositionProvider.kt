/*
 * Returns the list's first visible item index and that item's pixel scroll offset as one pair, the
 * shape ScrollDirectionCollector consumes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.foundation.lazy.LazyListState

class VisibleItemPositionProvider(private val lazyState: LazyListState) : () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> {
        return lazyState.firstVisibleItemIndex to lazyState.firstVisibleItemScrollOffset
    }
}
