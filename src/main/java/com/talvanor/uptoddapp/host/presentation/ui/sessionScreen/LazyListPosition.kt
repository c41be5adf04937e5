/*
 * Reads a lazy list's scroll position as (first visible item index, its scroll offset), the pair
 * shape ScrollDirectionCollector takes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import androidx.compose.foundation.lazy.LazyListState

class LazyListPosition(private val lazyListState: LazyListState) : () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> {
        return Pair(
            lazyListState.firstVisibleItemIndex,
            lazyListState.firstVisibleItemScrollOffset
        )
    }
}
