/*
 * No-argument callback that closes the translation screen by setting its shared visibility state
 * to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState

internal class HideTranslationScreen(
    private val showTranslationScreen: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showTranslationScreen.value = false
    }
}
