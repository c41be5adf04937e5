/*
 * Reads the list's current scroll position as a pair of the first visible item index and its
 * offset, the same shape ScrollDirectionCollector consumes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import androidx.compose.foundation.lazy.LazyListState

internal class FirstVisibleItemPosition(
    private val lazyListState: LazyListState,
) : () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> {
        return Pair(lazyListState.firstVisibleItemIndex, lazyListState.firstVisibleItemScrollOffset)
    }
}
