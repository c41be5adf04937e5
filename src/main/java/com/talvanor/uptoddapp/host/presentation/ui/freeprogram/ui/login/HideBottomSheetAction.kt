/*
 * Zero-argument callback that closes the bottom sheet by setting the shared visibility flag to
 * false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import androidx.compose.runtime.MutableState

internal class HideBottomSheetAction(private val showBottomSheet: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showBottomSheet.value = false
    }
}
