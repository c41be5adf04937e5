/*
 * Handles a logout tap by sending the device's imeiNumber, read through DeviceDetail from the held
 * context, to the account view model. It then hides the menu by setting showMenu to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import android.content.Context

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.deviecdetail.DeviceDetail
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel

internal class LogoutAction(
    val accountViewModel: AccountViewModel,
    val context: Context,
    val showMenu: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        accountViewModel.doLogoutInfo(DeviceDetail.getDeviceDetail(context).imeiNumber)
        showMenu.value = false
    }
}
