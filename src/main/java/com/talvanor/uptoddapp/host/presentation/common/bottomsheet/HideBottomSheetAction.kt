package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

/**
 * Object type that implements the dismiss action for the bottom sheet.
 */
internal class HideBottomSheetAction(
    private val showBottomSheetState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Only flips the visibility flag; field values and errors stay as they are.
        showBottomSheetState.value = false
    }
}
