/*
 * Reads the list's first visible item index and scroll offset as a pair on each call, in the shape
 * ScrollDirectionCollector consumes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.lazy.LazyListState

internal class ScrollPositionProvider(private val scrollState: LazyListState) : () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> {
        return scrollState.firstVisibleItemIndex to scrollState.firstVisibleItemScrollOffset
    }
}
