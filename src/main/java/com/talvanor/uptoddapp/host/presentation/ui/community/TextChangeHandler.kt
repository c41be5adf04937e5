/*
 * Wraps a text state as a (String) -> Unit callback that stores each new input unchanged.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

internal class TextChangeHandler(
    private val text: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        text.value = newValue
    }
}
