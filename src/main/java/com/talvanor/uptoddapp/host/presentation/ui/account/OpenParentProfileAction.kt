/*
 * Passes the parent's user detail and image to the next screen through the saved state of the
 * current back stack entry. It then navigates to the parent account route with the coin count in
 * the path.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.account.AccountInformationResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class OpenParentProfileAction(
    private val navController: NavController?,
    private val data: AccountInformationResponse
) : () -> Unit {
    override fun invoke() {
        // Both values are stored before navigating, on the entry being left, under the keys
        // parent_profile and user_profile_screen. With no current entry they are skipped.
        navController?.currentBackStackEntry?.savedStateHandle?.set(
            "parent_profile",
            data.data.userDetail
        )
        navController?.currentBackStackEntry?.savedStateHandle?.set(
            "user_profile_screen",
            data.data.userDetail.image
        )
        navController?.let {
            // A null coins value becomes d, so 120 coins gives a path ending in /120 and none
            // gives /d.
            it.safeNavigation("${NavigationList.accountScreenParent}/${data.data.coins ?: "d"}")
        }
    }
}
