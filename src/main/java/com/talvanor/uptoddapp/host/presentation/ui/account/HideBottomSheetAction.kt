/*
 * Callback that hides the bottom sheet by writing false into the caller-owned visibility flag,
 * whatever its current value.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

class HideBottomSheetAction(
    private val showBottomSheet: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showBottomSheet.value = false
    }
}
