/*
 * Turns a stream of (index, offset) scroll positions into a direction by comparing each one with
 * the previous, which is kept in caller-owned MutableState fields. Values must arrive in order,
 * because each one replaces the stored previous position.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition
import kotlinx.coroutines.flow.FlowCollector

class ScrollDirectionCollector(
    private val previousIndex: MutableState<Int>,
    private val previousScrollOffset: MutableState<Int>,
    private val scrollDirection: MutableState<ScrollPosition>
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        // For example, after a previous (3, 40), the value (3, 10) gives UP and (4, 0) gives
        // BOTTOM.
        val (currentIndex, currentScrollOffset) = value
        if (currentIndex <= 0) {
            // At the top, direction is left unchanged
        } else if (currentIndex > previousIndex.value ||
            (currentIndex == previousIndex.value && currentScrollOffset > previousScrollOffset.value)
        ) {
            // Moved further down the list
            scrollDirection.value = ScrollPosition.BOTTOM
        } else if (currentIndex < previousIndex.value ||
            (currentIndex == previousIndex.value && currentScrollOffset < previousScrollOffset.value)
        ) {
            // Moved back toward the top of the list
            scrollDirection.value = ScrollPosition.UP
        } else {
            // No change, idle
            scrollDirection.value = ScrollPosition.IDLE
        }
        // Stored after every value, including the top case, so the next comparison starts from
        // here.
        previousIndex.value = currentIndex
        previousScrollOffset.value = currentScrollOffset
    }
}
