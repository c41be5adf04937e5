/*
 * Three one-line setters; each writes the value it gets into the MutableState it gets, so the
 * write recomposes whatever on the tour screen reads that state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.compose.runtime.MutableState

/*
 * The program tour's action classes write the tour screen's remembered state through these, the
 * state itself handed in by the screen.
 */

internal fun setShowLockIcon(showLockIcon: MutableState<Boolean>, value: Boolean) {
    showLockIcon.value = value
}

internal fun setIsProgramTourFeatureType(isProgramTourFeatureType: MutableState<String>, value: String) {
    isProgramTourFeatureType.value = value
}

internal fun setShowKitTutorialSheet(showKitTutorialSheet: MutableState<Boolean>, value: Boolean) {
    showKitTutorialSheet.value = value
}
