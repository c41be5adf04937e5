/*
 * Stores each String it is called with in the shared state exactly as given, including an empty
 * one.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class MedicalReportSetter(private val medicalReport: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        medicalReport.value = it
    }
}
