/*
 * Shows the filter bottom sheet by setting the shared visibility flag to true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

internal class OpenFilterBottomSheetAction(
    private val showBottomSheetDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showBottomSheetDelegate.value = true
    }
}
