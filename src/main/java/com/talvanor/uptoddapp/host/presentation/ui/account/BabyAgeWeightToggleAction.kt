/*
 * Flips babyWeightEditable and babyAgeWeightFocused on each call. The two flip separately, so if
 * they start unequal they stay unequal.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class BabyAgeWeightToggleAction(
    private val babyWeightEditable: MutableState<Boolean>,
    private val babyAgeWeightFocused: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        babyWeightEditable.value = !babyWeightEditable.value
        babyAgeWeightFocused.value = !babyAgeWeightFocused.value
    }
}
