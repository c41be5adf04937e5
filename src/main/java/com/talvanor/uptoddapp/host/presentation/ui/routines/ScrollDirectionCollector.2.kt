package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns successive scroll positions into a direction by comparing each one with the one before.
 */
class ScrollDirectionCollector(
    private val previousIndex: MutableState<Int>,
    private val previousScrollOffset: MutableState<Int>,
    private val scrollDirection: MutableState<ScrollPosition>
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val index = value.first
        val scrollOffset = value.second
        // A negative index leaves the direction as it was, yet is still stored as the previous
        // position.
        if (index > -1) {
            scrollDirection.value = when {
                // Index decides first; the offset only counts on the same item. E.g. (2,50) after
                // (2,10) gives BOTTOM, (1,900) after (2,10) gives UP.
                index > previousIndex.value || index == previousIndex.value && scrollOffset > previousScrollOffset.value ->
                    ScrollPosition.BOTTOM
                index < previousIndex.value || index == previousIndex.value && scrollOffset < previousScrollOffset.value ->
                    ScrollPosition.UP
                else -> ScrollPosition.IDLE
            }
        }
        // Stored after comparing, so the next emission is measured against this one.
        previousIndex.value = index
        previousScrollOffset.value = scrollOffset
    }
}
