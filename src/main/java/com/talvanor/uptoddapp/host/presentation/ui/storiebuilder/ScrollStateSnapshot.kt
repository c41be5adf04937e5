/*
 * Returns the first visible item index and its scroll offset as one pair, the input
 * ScrollDirectionCollector compares.
 */
package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import androidx.compose.foundation.lazy.LazyListState

internal class ScrollStateSnapshot(private val scrollState: LazyListState) : Function0<Pair<Int, Int>> {
    override fun invoke(): Pair<Int, Int> {
        return scrollState.firstVisibleItemIndex to scrollState.firstVisibleItemScrollOffset
    }
}
