/*
 * Click handler for one option: it writes the pair's second value, not its first, into the shared
 * selection state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.flashcard

import androidx.compose.runtime.MutableState

internal class FlashCardActivitySelectOptionClick(
    private val option: Pair<String, String>,
    private val selectedOption: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        selectedOption.value = option.second
    }
}
