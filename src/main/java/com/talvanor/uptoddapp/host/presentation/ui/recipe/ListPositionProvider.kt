package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.foundation.lazy.LazyListState

/**
 * Gives the list's current first visible item index and its scroll offset.
 */
class ListPositionProvider(
    private val lazyState: LazyListState
) : () -> Pair<Int, Int> {

    /**
     * Returns index first, offset second, packed as a Pair so a snapshot flow can compare both.
     */
    override fun invoke(): Pair<Int, Int> = lazyState.firstVisibleItemIndex to
            lazyState.firstVisibleItemScrollOffset
}
