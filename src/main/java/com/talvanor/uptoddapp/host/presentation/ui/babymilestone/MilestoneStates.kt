/*
 * One-line accessors for Compose state holders, so handler classes and collectors given a State
 * read or write it through a function call at the moment they run. A read returns the value
 * current at that moment. A write notifies every composable reading that state, which then
 * recomposes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.talvanor.uptoddapp.host.domain.model.milestone.MilestoneProgress
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition

/*
 * Writes of the milestone screens' remembered states, for the handlers and collectors that are
 * handed those states: each one changes only the state it is given.
 */

internal fun setIsFavState(isFavState: MutableState<Int>, value: Int) {
    isFavState.value = value
}

internal fun setGrandMaaTipsState(grandMaaTipsState: MutableState<Boolean>, value: Boolean) {
    grandMaaTipsState.value = value
}

internal fun setErrorState(errorState: MutableState<String>, value: String) {
    errorState.value = value
}

internal fun setLoadingState(loadingState: MutableState<String>, value: String) {
    loadingState.value = value
}

internal fun setCustomizerState(customizerState: MutableState<String>, value: String) {
    customizerState.value = value
}

internal fun setIsBottomSheetState(isBottomSheetState: MutableState<Boolean>, value: Boolean) {
    isBottomSheetState.value = value
}

internal fun setShowConfirmPopState(showConfirmPopState: MutableState<Boolean>, value: Boolean) {
    showConfirmPopState.value = value
}

internal fun setSelectedFilter(selectedFilterState: MutableState<Boolean>, value: Boolean) {
    selectedFilterState.value = value
}

internal fun setShowConfirmation(showConfirmationState: MutableState<Boolean>, value: Boolean) {
    showConfirmationState.value = value
}

internal fun setShowProgressBar(showProgressBarState: MutableState<Boolean>, value: Boolean) {
    showProgressBarState.value = value
}

internal fun setShowTranslationState(showTranslationState: MutableState<Boolean>, value: Boolean) {
    showTranslationState.value = value
}

// Reads and writes of the pager list's states, for its mark-feature handler, progress updater and
// scroll-direction collector.

internal fun progress(progressState: State<Triple<Int, Int, Float>>): Triple<Int, Int, Float> = progressState.value

/**
 * Reads at call time, so a collector that keeps the State sees the filter view model's latest
 * list, not the one present when it was built.
 */
internal fun filterList(filterListState: State<List<Any>>): List<Any> = filterListState.value

/**
 * Returns the whole map of the latest loaded month, or an empty map before any load.
 */
internal fun compareProgress(compareProgressState: MutableState<Map<String, MilestoneProgress>>): Map<String, MilestoneProgress> =
    compareProgressState.value

/**
 * 0 until a loaded month sets it in BabyMileStoneList, and also when a response carries no age.
 */
internal fun ageInMonth(ageInMonthState: MutableIntState): Int = ageInMonthState.intValue

/**
 * -1 until a row is chosen for confirmation.
 */
internal fun selectedId(selectedIdState: MutableIntState): Int = selectedIdState.intValue

/**
 * Setting true shows the congratulations sheet in BabyMileStoneList; its dismiss action receives
 * the same state.
 */
internal fun setIsCompleted(isCompletedState: MutableState<Boolean>, value: Boolean) {
    isCompletedState.value = value
}

internal fun previousIndex(previousIndexState: MutableState<Int>): Int = previousIndexState.value

internal fun previousScrollOffset(previousScrollOffsetState: MutableState<Int>): Int = previousScrollOffsetState.value

/**
 * Index and offset live in separate states, so a caller recording a position must write both to
 * keep them from the same sample.
 */
internal fun setPreviousIndex(previousIndexState: MutableState<Int>, value: Int) {
    previousIndexState.value = value
}

internal fun setPreviousScrollOffset(previousScrollOffsetState: MutableState<Int>, value: Int) {
    previousScrollOffsetState.value = value
}

/**
 * Writing BOTTOM here makes BabyMileStoneList fade its header; any other value restores it.
 */
internal fun setScrollDirection(scrollDirectionState: MutableState<ScrollPosition>, value: ScrollPosition) {
    scrollDirectionState.value = value
}
