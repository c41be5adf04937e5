/*
 * Turns a stream of (first visible index, scroll offset) pairs into a scroll direction. The last
 * pair is kept in two shared states so each emission is compared with the one before.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition
import kotlinx.coroutines.flow.FlowCollector

private class ScrollDirectionCollector<T>(
    private val previousIndex: MutableState<Int>,
    private val previousScrollOffset: MutableState<Int>,
    private val scrollDirection: MutableState<ScrollPosition?>
) : FlowCollector<Pair<Int, Int>> {
    // Compares the new position with the previous one to tell the scroll direction.
    override suspend fun emit(value: Pair<Int, Int>) {
        val (index, scrollOffset) = value
        // At index 0 the direction is left as it was, but the previous values below are still
        // updated.
        if (index > 0) {
            val direction = when {
                // Moving further down gives BOTTOM: with previous (3, 40), a new (3, 55) or (4, 0)
                // gives BOTTOM.
                index > getPreviousIndex(previousIndex) ||
                        (index == getPreviousIndex(previousIndex) && scrollOffset > getPreviousScrollOffset(
                    previousScrollOffset
                )) -> {
                    ScrollPosition.BOTTOM
                }
                // Moving further up gives UP: with previous (3, 40), a new (3, 10) or (2, 90)
                // gives UP, while an identical (3, 40) falls to IDLE.
                index < getPreviousIndex(previousIndex) ||
                        (index == getPreviousIndex(previousIndex) && scrollOffset < getPreviousScrollOffset(
                    previousScrollOffset
                )) -> {
                    ScrollPosition.UP
                }
                else -> ScrollPosition.IDLE
            }
            setScrollDirection(scrollDirection, direction)
        }

        // Stored on every emission, so the next one is compared against this pair.
        setPreviousIndex(previousIndex, index)
        setPreviousScrollOffset(previousScrollOffset, scrollOffset)
    }
}
