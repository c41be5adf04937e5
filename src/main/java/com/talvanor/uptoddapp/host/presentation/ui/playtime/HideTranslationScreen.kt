/*
 * Zero-argument callback that sets the held Boolean state to false; repeated calls change nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

class HideTranslationScreen(
    private val showTranslationScreen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showTranslationScreen.value = false
    }
}
