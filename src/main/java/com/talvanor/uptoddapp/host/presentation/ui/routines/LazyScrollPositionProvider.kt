/*
 * Wraps a LazyListState as a function returning the first visible item's index and its scroll
 * offset in pixels.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.foundation.lazy.LazyListState

class LazyScrollPositionProvider(private val lazyState: LazyListState) : () -> Pair<Int, Int> {
    override fun invoke() = lazyState.firstVisibleItemIndex to lazyState.firstVisibleItemScrollOffset
}
