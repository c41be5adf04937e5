/*
 * Returns the lazy list's first visible item index paired with its scroll offset, read per call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.foundation.lazy.LazyListState

class FirstVisibleItemProvider(
    private val lazyState: LazyListState,
) : () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> {
        return lazyState.firstVisibleItemIndex to lazyState.firstVisibleItemScrollOffset
    }
}
