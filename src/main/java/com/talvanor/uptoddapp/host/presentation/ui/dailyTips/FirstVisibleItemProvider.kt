/*
 * Reads the list's current scroll position as a pair of first visible item index and pixel offset
 * within that item.
 */
package com.talvanor.uptoddapp.host.presentation.ui.dailyTips

import androidx.compose.foundation.lazy.LazyListState

internal class FirstVisibleItemProvider(
    private val lazyState: LazyListState,
) : Function0<Pair<Int, Int>> {
    override fun invoke(): Pair<Int, Int> {
        // The order (index, offset) matches how ScrollDirectionCollector.emit destructures its
        // pair.
        return lazyState.firstVisibleItemIndex to lazyState.firstVisibleItemScrollOffset
    }

}
