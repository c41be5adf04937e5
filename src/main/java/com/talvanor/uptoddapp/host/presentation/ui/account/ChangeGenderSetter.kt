/*
 * Stores each String it is called with in the shared state, with no check against any set of
 * allowed values.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class ChangeGenderSetter(private val changeGender: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        changeGender.value = it
    }
}
