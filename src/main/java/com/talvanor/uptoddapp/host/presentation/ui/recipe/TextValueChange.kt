/*
 * Mirrors each edit from the text field into the text state, which SubmitPersonalisation later
 * sends as ingredients.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState

internal class TextValueChange(
    private val textDelegate: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        textDelegate.value = newValue
    }
}
