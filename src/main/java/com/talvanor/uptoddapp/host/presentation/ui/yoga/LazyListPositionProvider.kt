/*
 * Supplies the list's first visible item index and that item's scroll offset as one pair, read
 * fresh on each call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.yoga

import androidx.compose.foundation.lazy.LazyListState

class LazyListPositionProvider(
    private val lazyState: LazyListState
) : () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> {
        return lazyState.firstVisibleItemIndex to lazyState.firstVisibleItemScrollOffset
    }
}
