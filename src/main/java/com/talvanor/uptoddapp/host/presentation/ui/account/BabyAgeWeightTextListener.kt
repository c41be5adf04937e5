/*
 * Text-change callback that writes every new value into babyAgeWeightText, unchanged and without
 * any validation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class BabyAgeWeightTextListener(
    private val babyAgeWeightText: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        babyAgeWeightText.value = value
    }
}
