/*
 * Turns successive (index, offset) scroll positions into a direction kept in shared Compose state.
 * Each emission is compared with the previous pair held in two other states, which are then
 * overwritten with the new pair.
 */
package com.talvanor.uptoddapp.host.presentation.ui.yoga

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition
import kotlinx.coroutines.flow.FlowCollector

class ScrollDirectionTracker(
    private val previousIndexState: MutableState<Int>,
    private val previousScrollOffsetState: MutableState<Int>,
    private val scrollDirectionState: MutableState<ScrollPosition>
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (currIndex, currOffset) = value
        // At index 0 the direction is left unchanged, but the previous pair still updates; for
        // example, (0,40) after (2,10) sets nothing.
        if (currIndex > 0) {
            // Index outranks offset, so (3,0) after (2,90) is BOTTOM, and an unchanged pair gives
            // IDLE.
            val direction = when {
                currIndex > previousIndexState.value ||
                        (currIndex == previousIndexState.value &&
                                currOffset > previousScrollOffsetState.value) -> ScrollPosition.BOTTOM

                currIndex < previousIndexState.value ||
                        (currIndex == previousIndexState.value &&
                                currOffset < previousScrollOffsetState.value) -> ScrollPosition.UP

                else -> ScrollPosition.IDLE
            }
            scrollDirectionState.value = direction
        }
        previousIndexState.value = currIndex
        previousScrollOffsetState.value = currOffset
    }
}
