/*
 * Flow collector that turns successive (first visible index, scroll offset) pairs into a scroll
 * direction in shared state. Each emission is compared with the previous pair kept in the two int
 * states, then replaces it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition

import kotlinx.coroutines.flow.FlowCollector

class ScrollDirectionCollector<T>(
    private val previousIndex: MutableIntState,
    private val previousScrollOffset: MutableIntState,
    private val scrollDirection: MutableState<ScrollPosition>
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val currentItem = value.first
        val currentOffset = value.second

        // At index 0 the direction is left as it was, but the previous pair is still updated
        // below.
        if (currentItem > 0) {
            when {
                // Example: previous (3, 40) and now (3, 90) gives BOTTOM; now (2, 500) gives UP;
                // the same pair gives IDLE.
                currentItem > previousIndex.intValue || (currentItem == previousIndex.intValue && currentOffset > previousScrollOffset.intValue) -> {
                    scrollDirection.value = ScrollPosition.BOTTOM
                }
                currentItem < previousIndex.intValue || (currentItem == previousIndex.intValue && currentOffset < previousScrollOffset.intValue) -> {
                    scrollDirection.value = ScrollPosition.UP
                }
                else -> {
                    scrollDirection.value = ScrollPosition.IDLE
                }
            }
        }

        previousIndex.intValue = currentItem
        previousScrollOffset.intValue = currentOffset
    }


}
