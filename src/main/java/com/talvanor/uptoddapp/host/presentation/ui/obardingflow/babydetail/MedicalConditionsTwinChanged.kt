/*
 * Writes each edited medical-conditions text into shared state exactly as given, so an empty
 * string clears it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

private class MedicalConditionsTwinChanged(private val medicalConditionsTwin: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        medicalConditionsTwin.value = it
    }
}
