/*
 * Snapshots a LazyListState's scroll position as a pair of the first visible item index and its
 * pixel scroll offset.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.foodnutration

import androidx.compose.foundation.lazy.LazyListState

internal class FirstVisibleItemPosition(private val lazyState: LazyListState) : () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> =
        lazyState.firstVisibleItemIndex to lazyState.firstVisibleItemScrollOffset
}
