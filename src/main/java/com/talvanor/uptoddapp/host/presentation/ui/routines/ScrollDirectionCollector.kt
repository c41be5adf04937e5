/*
 * Turns each emitted pair of first visible item index and scroll offset into a scroll direction
 * held in Compose state. Each pair is compared with the pair remembered from the previous
 * emission. The direction is written first, and only then is the pair stored as the new previous
 * values. The three MutableState objects are shared with whatever reads them, so direction changes
 * reach that reader.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition

import kotlinx.coroutines.flow.FlowCollector

class ScrollDirectionCollector(
    private val previousIndexDelegate: MutableState<Int>,
    private val previousScrollOffsetDelegate: MutableState<Int>,
    private val scrollDirectionDelegate: MutableState<ScrollPosition>,
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (currentIndex, currentScrollOffset) = value
        // A negative index leaves the direction unchanged, yet the previous values below are still
        // overwritten with it.
        if (currentIndex > -1) {
            routineMonthlyScreenLambda27(
                scrollDirectionDelegate, when {
                    // The index decides first, and the offset only breaks ties within the same
                    // item. For example, previous (3, 120) and current (3, 80) gives UP, while
                    // current (4, 0) gives BOTTOM despite the smaller offset.
                    currentIndex > routineMonthlyScreenLambda20(previousIndexDelegate) -> ScrollPosition.BOTTOM
                    currentIndex == routineMonthlyScreenLambda20(previousIndexDelegate) &&
                            currentScrollOffset > routineMonthlyScreenLambda23(
                        previousScrollOffsetDelegate
                    ) -> ScrollPosition.BOTTOM
                    currentIndex < routineMonthlyScreenLambda20(previousIndexDelegate) -> ScrollPosition.UP
                    currentIndex == routineMonthlyScreenLambda20(previousIndexDelegate) &&
                            currentScrollOffset < routineMonthlyScreenLambda23(
                        previousScrollOffsetDelegate,
                    ) -> ScrollPosition.UP
                    else -> ScrollPosition.IDLE
                }
            )

        }
        // Stored after the comparison, so the next emission is measured against this one; an
        // identical pair yields IDLE.
        routineMonthlyScreenLambda21(previousIndexDelegate, currentIndex)
        routineMonthlyScreenLambda24(previousScrollOffsetDelegate, currentScrollOffset)
    }

    private fun routineMonthlyScreenLambda20(state: MutableState<Int>): Int {
        return state.value
    }

    private fun routineMonthlyScreenLambda21(state: MutableState<Int>, value: Int) {
        state.value = value
    }

    private fun routineMonthlyScreenLambda23(state: MutableState<Int>): Int {
        return state.value
    }

    private fun routineMonthlyScreenLambda24(state: MutableState<Int>, value: Int) {
        state.value = value
    }

    private fun routineMonthlyScreenLambda27(state: MutableState<ScrollPosition>, value: ScrollPosition) {
        state.value = value
    }

}
