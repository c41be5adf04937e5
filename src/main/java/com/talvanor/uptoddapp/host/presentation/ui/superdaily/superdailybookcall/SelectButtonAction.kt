/*
 * Stores the given string as the currently selected button in shared Compose state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailybookcall

import androidx.compose.runtime.MutableState

class SelectButtonAction(private val selectedButton: MutableState<String>) : (String) -> Unit {
    override fun invoke(str: String) {
        selectedButton.value = str
    }
}
