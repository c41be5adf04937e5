/*
 * Turns a stream of index and offset scroll positions into a scroll direction. Each position is
 * compared with the previous one, which is kept in shared state, and the result is written to
 * scrollDirection.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition
import kotlinx.coroutines.flow.FlowCollector

internal class ScrollDirectionCollector(
    private val previousIndex: MutableState<Int>,
    private val previousScrollOffset: MutableState<Int>,
    private val scrollDirection: MutableState<ScrollPosition>,
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (index, offset) = value
        // At the first item the direction is left as it was; otherwise compare with the last position.
        if (index > 0) {
            // The index decides first and the offset breaks ties. For example, (3, 10) after (3,
            // 40) gives UP, (4, 0) after (3, 90) gives BOTTOM, and an unchanged position gives
            // IDLE.
            scrollDirection.value =
                if (index > previousIndex.value ||
                    (index == previousIndex.value &&
                            offset > previousScrollOffset.value)
                ) {
                    ScrollPosition.BOTTOM
                } else {
                    if (index < previousIndex.value ||
                        (index == previousIndex.value &&
                                offset < previousScrollOffset.value)
                    ) {
                        ScrollPosition.UP
                    } else {
                        ScrollPosition.IDLE
                    }
                }
        }
        // The position is saved even at index 0, so the next comparison starts from it.
        previousIndex.value = index
        previousScrollOffset.value = offset
    }
}
