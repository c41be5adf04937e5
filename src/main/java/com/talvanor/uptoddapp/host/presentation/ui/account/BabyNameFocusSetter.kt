/*
 * Writes each Boolean it is called with into the shared MutableState, replacing whatever value it
 * held before.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class BabyNameFocusSetter(private val isBabyNameIsFocused: MutableState<Boolean>) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        isBabyNameIsFocused.value = it
    }
}
