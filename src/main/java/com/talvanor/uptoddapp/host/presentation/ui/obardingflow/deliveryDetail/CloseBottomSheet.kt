/*
 * Click handler that writes false into the shared bottom-sheet visibility state, which hides the
 * sheet.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.runtime.MutableState

private class CloseBottomSheet(private val showBottomSheet: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        writeShowBottomSheet(
            showBottomSheet, false

        )
    }

}
