/*
 * Builds a collector that turns (first visible index, scroll offset) pairs into a scroll
 * direction, keeping the last pair in shared state for the next comparison.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.recipelist

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition

import kotlinx.coroutines.flow.FlowCollector

private fun ScrollDirectionCollector(
    previousIndex: MutableState<Int>,
    previousScrollOffset: MutableState<Int>,
    scrollDirection: MutableState<ScrollPosition>
): FlowCollector<Pair<Int, Int>> {
    return FlowCollector { (index, scrollOffset) ->
        if (index > 0) {
            scrollDirection.value =
                when {
                    // scrolling down
                    index > previousIndex.value || (index == previousIndex.value && scrollOffset > previousScrollOffset.value) -> {
                        ScrollPosition.BOTTOM
                    }
                    // scrolling to up
                    index < previousIndex.value || (index == previousIndex.value && scrollOffset < previousScrollOffset.value) -> {
                        ScrollPosition.UP
                    }
                    else -> {
                        ScrollPosition.IDLE
                    }
                }
        }
        previousIndex.value = index
        previousScrollOffset.value = scrollOffset
    }
}
