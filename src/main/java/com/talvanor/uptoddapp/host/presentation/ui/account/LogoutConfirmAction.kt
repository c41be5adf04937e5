/*
 * When invoked, asks the view model to log out using the imeiNumber from the device detail for the
 * given context. It then hides the logout bottom sheet.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import android.content.Context

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.deviecdetail.DeviceDetail
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel

internal class LogoutConfirmAction(
    private val accountViewModel: AccountViewModel,
    private val context: Context,
    private val showLogoutBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        accountViewModel.doLogoutInfo(DeviceDetail.getDeviceDetail(context).imeiNumber)
        // The sheet is hidden only after the call above returns, so an exception there leaves it
        // open.
        showLogoutBottomSheet.value = false
    }
}
