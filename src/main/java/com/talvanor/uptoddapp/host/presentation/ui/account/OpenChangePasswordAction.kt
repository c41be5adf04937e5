/*
 * Navigates to the change password route built as route/email/false from the user's email. Without
 * a NavController nothing happens.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.account.AccountInformationResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class OpenChangePasswordAction(
    private val navController: NavController?,
    private val data: AccountInformationResponse
) : () -> Unit {
    override fun invoke() {
        navController?.let {
            // The trailing false is a fixed path segment, sent the same on every call.
            it.safeNavigation("${NavigationList.ChangePassword}/${data.data.userDetail.email}/false"
            )
        }
    }
}
