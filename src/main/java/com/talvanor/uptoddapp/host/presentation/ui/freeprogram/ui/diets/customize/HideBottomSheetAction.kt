/*
 * Callback that closes the bottom sheet by setting its shared visibility flag to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

import androidx.compose.runtime.MutableState

class HideBottomSheetAction(
    private val showBottomSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showBottomSheet.value = false
    }
}
