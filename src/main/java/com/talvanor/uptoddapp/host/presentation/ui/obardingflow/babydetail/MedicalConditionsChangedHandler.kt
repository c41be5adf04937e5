/*
 * Replaces the stored medical-conditions text with each new value as given, without any
 * validation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

internal fun setMedicalConditions(medicalConditions: MutableState<String>, newValue: String) {
    medicalConditions.value = newValue
}
