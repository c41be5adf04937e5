/*
 * Holds one-line writers and readers over the screen's MutableState and MutableIntState holders. A
 * write goes straight into Compose snapshot state, so composables reading that holder recompose
 * after it. The holders are passed by reference, so a write from any helper is seen by every other
 * reader.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.kitTutorialPage

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.KitTutorialsResponse

/*
 * The kit tutorials screen's pieces read and write the screen's remembered state through these,
 * the state itself handed in by KitTutorialPageScreen.
 */

internal fun setError(error: MutableState<String>, value: String) {
    error.value = value
}

internal fun setLoading(loading: MutableState<Boolean>, value: Boolean) {
    loading.value = value
}

internal fun setShowCompletedItem(showCompletedItem: MutableState<Boolean>, value: Boolean) {
    showCompletedItem.value = value
}

internal fun readShowCompletedItem(showCompletedItem: MutableState<Boolean>): Boolean = showCompletedItem.value

internal fun setKitActivityData(kitActivityData: MutableState<KitTutorialsResponse?>, value: KitTutorialsResponse?) {
    kitActivityData.value = value
}

internal fun readKitActivityData(kitActivityData: MutableState<KitTutorialsResponse?>): KitTutorialsResponse? =
    kitActivityData.value

internal fun readCurrentPageIndex(currentPageIndex: MutableIntState): Int = currentPageIndex.intValue

/**
 * Does the same write as setCurrentPageIndex below. The index is -1 until the first response gives
 * the month.
 */
internal fun writeCurrentPageIndex(currentPageIndex: MutableIntState, value: Int) {
    currentPageIndex.intValue = value
}

internal fun setCurrentPageIndex(currentPageIndex: MutableIntState, value: Int) {
    currentPageIndex.intValue = value
}

/**
 * True opens the lock popup. resetPagerToStart is the piece that scrolls back to the current month
 * after it.
 */
internal fun setShowLockPopup(showLockPopup: MutableState<Boolean>, value: Boolean) {
    showLockPopup.value = value
}
