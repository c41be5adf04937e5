/*
 * A click callback that writes the second value of its option pair, not the first, into
 * selectedOption through setSelectedOption.
 */
package com.talvanor.uptoddapp.host.presentation.ui.flashcard

import androidx.compose.runtime.MutableState

internal class SelectOptionAction(
    private val option: Pair<String, String>,
    private val selectedOption: MutableState<String>
) : (() -> Unit) {
    override fun invoke() {
        setSelectedOption(selectedOption, option.second)
    }
}
