/*
 * When invoked, hides the logout bottom sheet by setting the shared visibility state to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class DismissLogoutSheetAction(
    private val showLogoutBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showLogoutBottomSheet.value = false
    }
}
