/*
 * When invoked, shows the logout bottom sheet by setting the shared visibility state to true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

class ShowLogoutSheetAction(
    private val showLogoutBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showLogoutBottomSheet.value = true
    }
}
