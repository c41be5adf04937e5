/*
 * Callback that reads the LazyListState each time it is called. It returns the first visible index
 * and that item's scroll offset, the pair ScrollDirectionCollector takes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.foundation.lazy.LazyListState

class FirstVisibleItemPosition(private val lazyState: LazyListState) :
    () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> {
        return Pair(
            first = lazyState.firstVisibleItemIndex,
            second = lazyState.firstVisibleItemScrollOffset,
        )
    }
}
