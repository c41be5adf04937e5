/*
 * Turns a stream of (index, offset) scroll positions into a scroll direction by comparing each
 * position with the one before it, which it keeps in caller-owned mutable states.
 */
package com.talvanor.uptoddapp.host.presentation.ui.color

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition
import kotlinx.coroutines.flow.FlowCollector

class ScrollPositionCollector(private val previousIndex: MutableState<Int>,
                              private val previousScrollOffset: MutableState<Int>,
                              private val scrollDirection: MutableState<ScrollPosition>): FlowCollector<Pair<Int , Int>> {

    override suspend fun emit(value: Pair<Int, Int>) {
        val (currentIndex, currentScrollOffset) = value
        // The direction is only updated past the first item; the previous position is always tracked.
        if (currentIndex > 0) {
            // The index decides first, and the offset only breaks ties within the same item. For
            // example, (3, 120) followed by (3, 80) gives UP, while (4, 0) gives BOTTOM even
            // though the offset dropped.
            scrollDirection.value = if (currentIndex > previousIndex.value ||
                (currentIndex == previousIndex.value &&
                        currentScrollOffset > previousScrollOffset.value)) {
                ScrollPosition.BOTTOM // Scrolling down
            } else if (currentIndex < previousIndex.value ||
                (currentIndex == previousIndex.value &&
                        currentScrollOffset < previousScrollOffset.value)) {
                ScrollPosition.UP // Scrolling up
            } else {
                // Reached only when both index and offset equal the previous values.
                ScrollPosition.IDLE // No movement
            }
        }
        previousIndex.value = currentIndex
        previousScrollOffset.value = currentScrollOffset
    }
}
