/*
 * Turns a stream of (first visible index, scroll offset) pairs into a scroll direction kept in
 * shared MutableState. Each emit compares the new pair with the stored one, then saves it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition

import kotlinx.coroutines.flow.FlowCollector

class ScrollDirectionCollector(

    private val previousIndex: MutableState<Int>,
    private val previousScrollOffset: MutableState<Int>,
    private val scrollDirection: MutableState<ScrollPosition>

) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (firstIndex, scrollOffset) = value
        // Direction is only tracked once the list has scrolled past its first item
        if (firstIndex > 0) {
            // Index is compared first, then offset. From a stored (3, 120), an emit of (3, 200)
            // gives BOTTOM, (2, 500) gives UP, and (3, 120) gives IDLE.
            scrollDirection.value =
                if (firstIndex > previousIndex.value || (firstIndex == previousIndex.value && scrollOffset > previousScrollOffset.value)) {
                    ScrollPosition.BOTTOM
                } else if (firstIndex < previousIndex.value || (firstIndex == previousIndex.value && scrollOffset < previousScrollOffset.value)) {
                    ScrollPosition.UP
                } else {
                    ScrollPosition.IDLE
                }
        }
        // This runs even when firstIndex is 0, so the next comparison uses the latest position.
        previousIndex.value = firstIndex
        previousScrollOffset.value = scrollOffset
    }

}
