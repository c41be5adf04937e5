package com.talvanor.uptoddapp.host.presentation.ui.referandearn

import androidx.compose.runtime.MutableState

/** Shows bottom sheet */
internal class ShowBottomSheetAction(
    private val showBottomSheetState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Only shows the sheet. Hiding it is left to other code.
        setShowBottomSheet(showBottomSheetState, true)
    }
}
