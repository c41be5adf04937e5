/*
 * Each call reads the LazyListState and returns its first visible item index paired with that
 * item's pixel scroll offset.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.foundation.lazy.LazyListState

internal class LazyListScrollPositionProvider(
    private val lazyState: LazyListState
) : Function0<Pair<Int, Int>> {

    override fun invoke(): Pair<Int, Int> {
        return lazyState.firstVisibleItemIndex to lazyState.firstVisibleItemScrollOffset
    }
}
