/*
 * Turns a stream of (first visible index, scroll offset) pairs into a scroll direction by
 * comparing each pair with the previous one held in Compose state. ScrollStateSnapshot produces
 * pairs of this shape.
 */
package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition

import kotlinx.coroutines.flow.FlowCollector

internal class ScrollDirectionCollector<T>(private val previousIndexState: MutableState<Int>, private val previousScrollOffsetState: MutableState<Int>, private val scrollDirectionState: MutableState<ScrollPosition>) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val first = value.first
        val second = value.second
        // While the first visible item is index 0, the direction is left as it was, so (0, 120)
        // after (0, 40) changes nothing.
        if (first > 0) {
            // Moving further down the list means BOTTOM, moving back means UP, no change means IDLE
            scrollDirectionState.value = if (first > previousIndexState.value || (first == previousIndexState.value && second > previousScrollOffsetState.value)) ScrollPosition.BOTTOM else if (first < previousIndexState.value || (first == previousIndexState.value && second < previousScrollOffsetState.value)) ScrollPosition.UP else ScrollPosition.IDLE
        }
        // The previous values are stored on every emission, including at index 0, so the next
        // comparison starts from the latest position: (3, 10) after (2, 500) gives BOTTOM.
        previousIndexState.value = first
        previousScrollOffsetState.value = second
    }
}
