package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition

import kotlinx.coroutines.flow.FlowCollector

class ScrollDirectionCollector(
    private val previousIndexDelegate: MutableState<Int>,
    private val previousScrollOffsetDelegate: MutableState<Int>,
    private val scrollDirectionDelegate: MutableState<ScrollPosition>
) : FlowCollector<Pair<Int, Int>> {

    override suspend fun emit(value: Pair<Int, Int>) {
        val (firstVisibleItemIndex, firstVisibleItemScrollOffset) = value
        // A negative index skips the direction update, but the previous values below are still
        // overwritten.
        if (firstVisibleItemIndex > -1) {
            // The index is compared first and the offset only breaks ties: moving from (2, 300) to
            // (3, 0) counts as BOTTOM.
            scrollDirectionDelegate.value = if (firstVisibleItemIndex > previousIndexDelegate.value ||
                (firstVisibleItemIndex == previousIndexDelegate.value &&
                        firstVisibleItemScrollOffset > previousScrollOffsetDelegate.value)) {
                ScrollPosition.BOTTOM
            } else if (firstVisibleItemIndex < previousIndexDelegate.value ||
                (firstVisibleItemIndex == previousIndexDelegate.value &&
                        firstVisibleItemScrollOffset < previousScrollOffsetDelegate.value)) {
                ScrollPosition.UP
            } else {
                // Same index and same offset means no movement, which is reported as IDLE.
                ScrollPosition.IDLE
            }
        }
        previousIndexDelegate.value = firstVisibleItemIndex
        previousScrollOffsetDelegate.value = firstVisibleItemScrollOffset
    }
}
