/*
 * Derives the scroll direction from successive (index, offset) positions of a list, comparing each
 * one with the previous position kept in state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition

import kotlinx.coroutines.flow.FlowCollector

class ScrollDirectionCollector(
    private val previousIndexState: MutableState<Int>,
    private val previousScrollOffsetState: MutableState<Int>,
    private val scrollDirectionState: MutableState<ScrollPosition>
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (lastIndex, scrollOffset) = value
        // At index 0 the direction is left unchanged, but the position is still stored below.
        if (lastIndex > 0) {
            // The index is compared before the offset: (3, 50) to (4, 0) gives BOTTOM, (4, 20) to
            // (4, 10) gives UP, and an unchanged pair gives IDLE.
            setScrollDirection(
                scrollDirectionState,
                if (lastIndex > previousIndex(previousIndexState) ||
                    lastIndex == previousIndex(previousIndexState) && scrollOffset > previousScrollOffset(previousScrollOffsetState)
                ) {
                    ScrollPosition.BOTTOM
                } else if (lastIndex < previousIndex(previousIndexState) ||
                    lastIndex == previousIndex(previousIndexState) && scrollOffset < previousScrollOffset(previousScrollOffsetState)
                ) {
                    ScrollPosition.UP
                } else {
                    ScrollPosition.IDLE
                }
            )
        }
        setPreviousIndex(previousIndexState, lastIndex)
        setPreviousScrollOffset(previousScrollOffsetState, scrollOffset)
    }
}
