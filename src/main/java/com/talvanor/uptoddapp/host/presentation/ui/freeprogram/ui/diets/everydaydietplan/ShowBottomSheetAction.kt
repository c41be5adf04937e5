/*
 * Opens the bottom sheet by setting its MutableState to true, the counterpart of
 * HideBottomSheetAction.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.runtime.MutableState

class ShowBottomSheetAction(private val showBottomSheet: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showBottomSheet.value = true
    }
}
