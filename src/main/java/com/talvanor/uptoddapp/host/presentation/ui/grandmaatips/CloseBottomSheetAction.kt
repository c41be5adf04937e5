/*
 * A no-argument callback that hides the bottom sheet by clearing its shared visibility flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.runtime.MutableState

class CloseBottomSheetAction(
    private val isBottomSheet: MutableState<Boolean>,
) :
    () -> Unit {
    override fun invoke() {
        isBottomSheet.value = false
    }
}
