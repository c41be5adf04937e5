/*
 * Writes each Boolean it is called with into the shared MutableState, overwriting the previous
 * value without comparison.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class MedicalReportFlagSetter(private val isMedicalReport: MutableState<Boolean>) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        isMedicalReport.value = it
    }
}
