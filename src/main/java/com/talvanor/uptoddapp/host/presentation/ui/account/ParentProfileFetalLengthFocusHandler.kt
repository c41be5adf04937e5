/*
 * Mirrors focus changes into the fetal-length focus state, so composables reading it recompose
 * with the current focus.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class ParentProfileFetalLengthFocusHandler(
    private val prentalFetalLengthIsFocused: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(isFocused: Boolean) {
        prentalFetalLengthIsFocused.value = isFocused
    }
}
