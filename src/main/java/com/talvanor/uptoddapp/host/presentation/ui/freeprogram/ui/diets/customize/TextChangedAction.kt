/*
 * Callback that writes each new text field value into the shared text state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

import androidx.compose.runtime.MutableState

class TextChangedAction(private val text: MutableState<String>) : (String) -> Unit {
    override fun invoke(newValue: String) {
        text.value = newValue
    }
}
