/*
 * When invoked as a no-argument callback, hides the logout bottom sheet by setting the shared
 * visibility state to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class CancelLogoutSheetAction(
    private val showLogoutBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showLogoutBottomSheet.value = false
    }
}
