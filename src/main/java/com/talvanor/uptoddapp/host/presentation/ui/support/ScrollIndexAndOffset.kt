/*
 * Reads the first visible item's index and its pixel scroll offset as a pair, the shape
 * ScrollDirectionTracker consumes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.support

import androidx.compose.foundation.lazy.LazyListState

internal class ScrollIndexAndOffset(
    private val scrollState: LazyListState,
) : Function0<Pair<Int, Int>> {
    override fun invoke(): Pair<Int, Int> =
        scrollState.firstVisibleItemIndex to scrollState.firstVisibleItemScrollOffset
}
