/*
 * A text-change callback that hands each new string to setMedicalDesc with the held medicalDesc
 * state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.flashcard

import androidx.compose.runtime.MutableState

internal class MedicalDescChange(private val medicalDesc: MutableState<String>) : ((String) -> Unit) {
    override fun invoke(newValue: String) {
        setMedicalDesc(medicalDesc, newValue)
    }
}
