package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.runtime.MutableState

/**
 * This only closes the sheet; unlike ClearFilterAction and ApplyFilterAction, it leaves filter
 * state untouched.
 */
class HideBottomSheetAction(private val showBottomSheet: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showBottomSheet.value = false
    }
}
