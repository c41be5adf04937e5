/*
 * Each call negates both shared Boolean states, so two calls return them to their starting values.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class MedicalConditionEditToggle(private val medicalConditionEditable: MutableState<Boolean>, private val isMedicalReport: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        medicalConditionEditable.value =
            medicalConditionEditable.value.not()

        // This flag is negated on its own rather than copied from the first, so the two agree only
        // if they started equal.
        isMedicalReport.value = isMedicalReport.value.not()
    }
}
