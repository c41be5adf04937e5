/*
 * Turns a stream of first-visible index and offset pairs into a scroll direction, and keeps the
 * previous pair in shared state between emissions.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition
import kotlinx.coroutines.flow.FlowCollector

internal class ScrollDirectionCollector(
    private val previousIndex: MutableState<Int>,
    private val previousScrollOffset: MutableState<Int>,
    private val scrollDirection: MutableState<ScrollPosition>
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (index, offset) = value
        // At index 0 the direction keeps its last value, but the previous index and offset are
        // still updated below.
        if (index > 0) {
            scrollDirection.value = when {
                // A higher index, or the same index with a larger offset, counts as moving down.
                // For example, (3,40) after (3,10) gives BOTTOM.
                index > previousIndex.value ||
                        (index == previousIndex.value && offset > previousScrollOffset.value) ->
                    ScrollPosition.BOTTOM

                index < previousIndex.value ||
                        (index == previousIndex.value && offset < previousScrollOffset.value) ->
                    ScrollPosition.UP

                else -> ScrollPosition.IDLE
            }
        }
        // These values are saved only after the comparison, so the next emission is measured
        // against this one.
        previousIndex.value = index
        previousScrollOffset.value = offset
    }
}
