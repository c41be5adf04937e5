/*
 * Writes each Boolean it is called with into the shared MutableState, replacing the previous value
 * outright.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class BabyAgeHeightFocusSetter(private val babyAgeHeightFocused: MutableState<Boolean>) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        babyAgeHeightFocused.value = it
    }
}
