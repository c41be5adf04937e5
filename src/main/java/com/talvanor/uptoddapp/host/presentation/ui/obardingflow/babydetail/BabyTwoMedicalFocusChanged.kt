/*
 * Writes isFocused from every focus event into the shared Boolean it holds, so readers see false
 * as soon as focus leaves.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

private class BabyTwoMedicalFocusChanged(private val isBabyTwoMedicalCondationIsFocused: MutableState<Boolean>) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        isBabyTwoMedicalCondationIsFocused.value = it.isFocused
    }
}
