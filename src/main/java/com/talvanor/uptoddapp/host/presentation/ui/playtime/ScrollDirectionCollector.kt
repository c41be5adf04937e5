/*
 * Turns a flow of (first visible index, scroll offset) pairs into a scroll direction held in
 * shared state. It remembers the previous pair in two int states. A larger index or offset means
 * BOTTOM, a smaller one means UP, and an equal pair means IDLE.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition

import kotlinx.coroutines.flow.FlowCollector

// Derives the scroll direction by comparing each (index, offset) pair with the previous one.
internal class ScrollDirectionCollector(
    private val previousIndexDelegate: MutableIntState,
    private val previousScrollOffsetDelegate: MutableIntState,
    private val scrollDirectionDelegate: MutableState<ScrollPosition>
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (scrollIndex, scrollOffset) = value
        // At index 0 the direction is left as it was, but the pair is still saved below.
        if (scrollIndex > 0) {
            when {
                // The index is compared first. For example, (3, 120) after (3, 50) gives BOTTOM,
                // and (2, 900) after (3, 10) gives UP.
                scrollIndex > previousIndexDelegate.intValue || (scrollIndex == previousIndexDelegate.intValue && scrollOffset > previousScrollOffsetDelegate.intValue) -> scrollDirectionDelegate.value =
                    ScrollPosition.BOTTOM
                scrollIndex < previousIndexDelegate.intValue || (scrollIndex == previousIndexDelegate.intValue && scrollOffset < previousScrollOffsetDelegate.intValue) -> scrollDirectionDelegate.value =
                    ScrollPosition.UP
                else -> scrollDirectionDelegate.value = ScrollPosition.IDLE
            }
        }
        // The new pair is saved only after the comparison, so the next emission is compared
        // against this one.
        previousIndexDelegate.intValue = scrollIndex
        previousScrollOffsetDelegate.intValue = scrollOffset
    }
}
