/*
 * Turns pairs of first visible index and scroll offset into a scroll direction. Each pair is
 * compared with the one before it, which is kept in shared MutableStates.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition

import kotlinx.coroutines.flow.FlowCollector

class ScrollDirectionCollector(
    private val previousIndex: MutableState<Int>,
    private val previousScrollOffset: MutableState<Int>,
    private val scrollDirection: MutableState<ScrollPosition>
) : FlowCollector<Pair<Int, Int>> {

    override suspend fun emit(value: Pair<Int, Int>) {
        val index = value.first
        val scrollOffset = value.second
        // At index 0 the direction keeps its last value.
        if (index > 0) {
            // If the previous pair was (3, 40), then (4, 0) gives BOTTOM, (3, 10) gives UP and (3,
            // 40) gives IDLE.
            scrollDirection.value =
                if (index > previousIndex.value || (index == previousIndex.value &&
                            scrollOffset > previousScrollOffset.value)
                ) ScrollPosition.BOTTOM
                else if (index < previousIndex.value || (index == previousIndex.value &&
                            scrollOffset < previousScrollOffset.value)
                ) ScrollPosition.UP
                else ScrollPosition.IDLE
        }
        // The previous values are stored on every emit and only after the comparison, so the next
        // pair is measured against this one.
        previousIndex.value = index
        previousScrollOffset.value = scrollOffset
    }
}
