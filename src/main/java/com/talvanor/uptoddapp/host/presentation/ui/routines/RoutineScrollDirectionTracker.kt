/*
 * Collects (index, offset) pairs for a list's scroll position and writes the scroll direction into
 * shared Compose state. Each pair is compared with the position held in previousIndex and
 * previousScrollOffset, and then it replaces that position. The first pair is therefore compared
 * against the values those states started with.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition

import kotlinx.coroutines.flow.FlowCollector

internal class RoutineScrollDirectionTracker(
    private val previousIndex: MutableState<Int>,
    private val previousScrollOffset: MutableState<Int>,
    private val scrollDirection: MutableState<ScrollPosition>
) : FlowCollector<Pair<Int, Int>> {

    override suspend fun emit(value: Pair<Int, Int>) {
        val index = value.first
        val scrollOffset = value.second
        // A negative index leaves the direction unchanged but is still stored as the previous
        // position below.
        if (index > -1) {
            // The index is compared before the offset. From (3, 40), the pair (4, 0) gives BOTTOM,
            // (3, 10) gives UP and (3, 40) gives IDLE.
            scrollDirection.value =
                if (index > previousIndex.value ||
                    (index == previousIndex.value && scrollOffset > previousScrollOffset.value)
                ) {
                    ScrollPosition.BOTTOM
                } else if (
                    index < previousIndex.value ||
                    (index == previousIndex.value && scrollOffset < previousScrollOffset.value)
                ) {
                    ScrollPosition.UP
                } else {
                    ScrollPosition.IDLE
                }
        }
        previousIndex.value = index
        previousScrollOffset.value = scrollOffset
    }
}
