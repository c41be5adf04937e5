/*
 * Copies each focus change of an input into a shared Boolean state, true while focused and false
 * once focus leaves.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

private class BabyAgeInMonthFocusChanged(private val babyAgeInMonthFocused: MutableState<Boolean>) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        babyAgeInMonthFocused.value = it.isFocused
    }
}
