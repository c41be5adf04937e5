/*
 * Callback that only sets the drop-ingredient flag to true; it never sets it back to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import androidx.compose.runtime.MutableState

private class ShowDropFlagAction(private val showDropIngredientFlgState: MutableState<Boolean>) :
    () -> Unit {

    override fun invoke() {
        showDropIngredientFlgState.value = true
    }
}
