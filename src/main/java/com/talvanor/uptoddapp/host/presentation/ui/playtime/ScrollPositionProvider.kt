/*
 * Reports the list's current first visible item index and its scroll offset as a pair.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.foundation.lazy.LazyListState

internal class ScrollPositionProvider(
    private val scrollState: LazyListState
) : () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> = Pair(
        scrollState.firstVisibleItemIndex,
        scrollState.firstVisibleItemScrollOffset
    )
}
