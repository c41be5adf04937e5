/*
 * Click handler that, based on the customizer text, sets showTranslation when checkUserInput
 * returns false and sets isBottomSheet otherwise.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.utils.checkUserInput

private class CustomizerInputClick(
    private val customizer: MutableState<String>,
    private val showTranslation: MutableState<Boolean>,
    private val isBottomSheet: MutableState<Boolean>,
) : (() -> Unit) {

    override fun invoke() {
        // Each click sets one flag to true and never resets either.
        if (!checkUserInput(customizer.value)) {
            showTranslation.value = true
        } else {
            isBottomSheet.value = true
        }
    }
}
