/*
 * Writes each new text value into the shared fetal-length month state, replacing whatever it held
 * before.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class ParentProfileFetalLengthMonthHandler(
    private val prentalFetalLengthMonth: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        prentalFetalLengthMonth.value = it
    }
}
