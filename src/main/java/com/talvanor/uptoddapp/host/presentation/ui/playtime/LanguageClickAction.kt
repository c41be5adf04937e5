/*
 * Click handler that reads an int state and then either shows the tips or passes the language
 * array to the search view model and opens the translation screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel

private class LanguageClickAction(
    private val searchViewModel: SearchViewModel,
    private val languageArray: Array<String>,
    private val allowedState: MutableIntState,
    private val showTipsState: MutableState<Boolean>,
    private val showTranslationScreenState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Only exactly 0 shows the tips; any other value, including -1, loads the languages and
        // opens translation.
        if (allowedState.intValue == 0) {
            showTipsState.value = true
        } else {
            searchViewModel.setLanguageData(languageArray)
            showTranslationScreenState.value = true
        }
    }
}
