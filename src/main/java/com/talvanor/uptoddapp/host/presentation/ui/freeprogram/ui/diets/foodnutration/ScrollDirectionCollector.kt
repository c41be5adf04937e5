/*
 * Turns a stream of (first visible index, scroll offset) pairs into a scroll direction by
 * comparing each pair with the one before it, which is kept in shared state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.foodnutration

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition
import kotlinx.coroutines.flow.FlowCollector

internal class ScrollDirectionCollector(
    private val previousIndex: MutableState<Int>,
    private val previousScrollOffset: MutableState<Int>,
    private val scrollDirection: MutableState<ScrollPosition>
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (index, scrollOffset) = value

        // At index 0 the direction keeps its last value, but the stored position still updates.
        // Example: (3, 40) then (3, 10) gives UP, and (4, 0) after that gives BOTTOM.
        if (index > 0)
            scrollDirection.value =
                if (index <= previousIndex.value && (index != previousIndex.value || scrollOffset <= previousScrollOffset.value)) {
                    if (index >= previousIndex.value && (index != previousIndex.value || scrollOffset >= previousScrollOffset.value)) {
                        ScrollPosition.IDLE//do nothing if same position
                    } else {
                        ScrollPosition.UP
                    }
                } else {
                    ScrollPosition.BOTTOM
                }

        previousIndex.value = index
        previousScrollOffset.value = scrollOffset
    }
}
