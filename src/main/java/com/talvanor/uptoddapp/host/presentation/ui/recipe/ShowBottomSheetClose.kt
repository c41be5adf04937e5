/*
 * Closes the shared bottom sheet by clearing its visibility flag, leaving any chosen season or
 * country as it was.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState

internal class ShowBottomSheetClose(
    private val showBottomSheetDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showBottomSheetDelegate.value = false
    }
}
