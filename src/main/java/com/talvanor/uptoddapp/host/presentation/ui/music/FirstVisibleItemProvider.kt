/*
 * Reads the list's current first visible item index and its scroll offset as a pair on every call,
 * the input ScrollDirectionCollector compares.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.compose.foundation.lazy.LazyListState

private class FirstVisibleItemProvider(
    private val scrollState: LazyListState
) : () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> {
        return scrollState.firstVisibleItemIndex to scrollState.firstVisibleItemScrollOffset
    }
}
