package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState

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
