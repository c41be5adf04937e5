/*
 * Reports the list's current scroll position as a pair of first visible item index and that item's
 * scroll offset in pixels.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.foundation.lazy.LazyListState

class LazyListPositionSupplier(private val lazyState: LazyListState) : () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> =
        lazyState.firstVisibleItemIndex to lazyState.firstVisibleItemScrollOffset
}
