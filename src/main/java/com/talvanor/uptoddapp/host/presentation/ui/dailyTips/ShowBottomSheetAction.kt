/*
 * Opens the bottom sheet by setting its shared visibility flag to true when invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.dailyTips

import androidx.compose.runtime.MutableState

internal class ShowBottomSheetAction(
    private val showBottomSheet: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showBottomSheet.value = true
    }

}
