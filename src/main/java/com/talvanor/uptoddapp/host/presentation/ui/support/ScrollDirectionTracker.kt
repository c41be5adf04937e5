/*
 * Works out the list's scroll direction from a stream of (first visible index, offset) pairs. It
 * writes BOTTOM, UP or IDLE into a shared state. It keeps the last pair in two more states for the
 * next comparison.
 */
package com.talvanor.uptoddapp.host.presentation.ui.support

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition
import kotlinx.coroutines.flow.FlowCollector

internal class ScrollDirectionTracker(
    private val previousIndex: MutableState<Int>,
    private val previousScrollOffset: MutableState<Int>,
    private val scrollDirection: MutableState<ScrollPosition>,
) : FlowCollector<Pair<Int, Int>> {
    // Compares the new (index, offset) with the previous one; direction is only updated past the first item.
    override suspend fun emit(value: Pair<Int, Int>) {
        val index = value.component1()
        val offset = value.component2()
        // For example, previous (3, 120) and new (3, 80) gives UP, new (4, 0) gives BOTTOM, and
        // new (3, 120) gives IDLE. At index 0 the direction keeps its old value.
        if (index > 0) {
            scrollDirection.value = when {
                index > previousIndex.value -> ScrollPosition.BOTTOM
                index == previousIndex.value && offset > previousScrollOffset.value -> ScrollPosition.BOTTOM
                index < previousIndex.value -> ScrollPosition.UP
                index == previousIndex.value && offset < previousScrollOffset.value -> ScrollPosition.UP
                else -> ScrollPosition.IDLE
            }
        }

        // The previous values are saved on every emission, including index 0, so each comparison
        // uses the latest pair.
        previousIndex.value = index
        previousScrollOffset.value = offset
    }
}
