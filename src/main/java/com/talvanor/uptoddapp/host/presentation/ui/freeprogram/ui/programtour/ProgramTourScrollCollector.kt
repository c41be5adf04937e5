/*
 * Turns a stream of (first visible index, scroll offset) pairs into a scroll direction held in
 * shared Compose state. Each emit compares the new pair with the stored one and writes BOTTOM, UP
 * or IDLE. It then stores the new pair, so emits must arrive in scroll order.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition
import kotlinx.coroutines.flow.FlowCollector

internal class ProgramTourScrollCollector<T>(
    private val previousIndexDelegate: MutableIntState,
    private val previousScrollOffsetDelegate: MutableIntState,
    private val scrollDirectionDelegate: MutableState<ScrollPosition>,
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (firstVisibleItemIndex, scrollOffset) = value
        // Direction is derived by comparing against the last recorded index and offset
        if (firstVisibleItemIndex > 0) {
            when {
                // && binds tighter than ||. Suppose the stored pair is (3, 40). A new pair of (3,
                // 60) gives BOTTOM, (2, 500) gives UP, and (3, 40) falls through to IDLE.
                firstVisibleItemIndex > getPreviousIndex(previousIndexDelegate) ||
                    firstVisibleItemIndex == getPreviousIndex(previousIndexDelegate) &&
                    scrollOffset > getPreviousScrollOffset(previousScrollOffsetDelegate) ->
                    setScrollDirection(scrollDirectionDelegate, ScrollPosition.BOTTOM)
                firstVisibleItemIndex < getPreviousIndex(previousIndexDelegate) ||
                    firstVisibleItemIndex == getPreviousIndex(previousIndexDelegate) &&
                    scrollOffset < getPreviousScrollOffset(previousScrollOffsetDelegate) ->
                    setScrollDirection(scrollDirectionDelegate, ScrollPosition.UP)
                else -> setScrollDirection(scrollDirectionDelegate, ScrollPosition.IDLE)
            }
        }

        // The pair is stored only after the comparison; storing it first would make each emit
        // compare against itself.
        setPreviousIndex(previousIndexDelegate, firstVisibleItemIndex)
        setPreviousScrollOffset(previousScrollOffsetDelegate, scrollOffset)
    }
}
