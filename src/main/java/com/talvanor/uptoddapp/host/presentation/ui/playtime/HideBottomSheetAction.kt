/*
 * Closes the bottom sheet by setting the shared visibility flag to false. If the sheet is already
 * hidden, nothing changes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

internal class HideBottomSheetAction(
    private val showBottomSheetDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showBottomSheetDelegate.value = false
    }
}
