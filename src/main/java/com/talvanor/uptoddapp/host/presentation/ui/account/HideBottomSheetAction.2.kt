package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

/**
 * Closes the bottom sheet by clearing its shared visibility flag.
 */
internal class HideBottomSheetAction(
    private val showBottomSheet: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        showBottomSheet.value = false
    }
}
