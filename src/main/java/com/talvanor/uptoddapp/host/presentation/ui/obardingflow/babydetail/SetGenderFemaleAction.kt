/*
 * Writes a gender string into shared state. selectFemaleGender stores "FEMALE", the exact value
 * that BabyGenderGirlLabel checks for to highlight itself.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

internal fun setBabyGender(babyGender: MutableState<String>, newValue: String) {
    babyGender.value = newValue
}

internal fun selectFemaleGender(babyGender: MutableState<String>) {
    setBabyGender(babyGender, "FEMALE")
}
