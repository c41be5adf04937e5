/*
 * Turns a stream of (index, offset) scroll positions into a scroll direction by comparing each
 * position with the one stored before it. Three shared states hold the last index, the last offset
 * and the resulting direction.
 */
package com.talvanor.uptoddapp.host.presentation.ui.dailyTips

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition

import kotlinx.coroutines.flow.FlowCollector

internal class ScrollDirectionCollector(
    private val previousIndex: MutableState<Int>,
    private val previousScrollOffset: MutableState<Int>,
    private val scrollDirection: MutableState<ScrollPosition>,
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (direction, offset) = value
        // The direction is only tracked once the list has left its first item
        if (direction > 0) {
            scrollDirection.value =
                if (direction <= previousIndex.value && (direction != previousIndex.value || offset <= previousScrollOffset.value)) {
                    if (direction >= previousIndex.value && (direction != previousIndex.value || offset >= previousScrollOffset.value)) {
                        ScrollPosition.IDLE
                    } else {
                        ScrollPosition.UP
                    }
                } else {
                    ScrollPosition.BOTTOM
                }
        }
        // The position is stored on every emission, even at index 0. The first comparison after
        // leaving the top therefore uses the last position seen there.
        previousIndex.value = direction
        previousScrollOffset.value = offset
    }
}
