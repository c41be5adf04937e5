/*
 * Stores each focus flag it receives in babyAgeWeightFocused, keeping the field's focus in state
 * shared with the screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class BabyAgeWeightFocusListener(
    private val babyAgeWeightFocused: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        babyAgeWeightFocused.value = value
    }
}
