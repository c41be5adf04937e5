/*
 * Hands the shown profile's image, name, bio and Instagram handle to the edit screen and then
 * opens it. Each field is written under its own key into the saved state handle of the back stack
 * entry that is current at call time, which is the screen being left. The writes must therefore
 * come before navigating, because after navigate the current entry would be the edit screen
 * itself.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.community.user.UserInfoRequestBody
import com.talvanor.uptoddapp.host.navigation.NavigationList

/**
 * Passes the current profile fields to the edit screen through the saved state handle and opens it.
 */
class EditProfileNavigator(
    private val navController: NavController?,
    private val profileInfoState: State<UserInfoRequestBody?>
) : () -> Unit {
    override fun invoke() {
        val navController = navController
        if (navController != null) {
            val entry = navController.currentBackStackEntry
            if (entry != null) {
                val handle = entry.savedStateHandle
                if (handle != null) {
                    // A missing profile or field is stored as an empty string, so all four keys
                    // are present whenever a current entry exists.
                    handle["avtrImage"] = profileInfoState.value?.data?.userImage ?: ""
                }
            }
        }
        val navController2 = navController
        if (navController2 != null) {
            val entry = navController2.currentBackStackEntry
            if (entry != null) {
                val handle = entry.savedStateHandle
                if (handle != null) {
                    handle["name"] = profileInfoState.value?.data?.userName ?: ""
                }
            }
        }
        val navController3 = navController
        if (navController3 != null) {
            val entry = navController3.currentBackStackEntry
            if (entry != null) {
                val handle = entry.savedStateHandle
                if (handle != null) {
                    handle["bioData"] = profileInfoState.value?.data?.bio ?: ""
                }
            }
        }
        val navController4 = navController
        if (navController4 != null) {
            val entry = navController4.currentBackStackEntry
            if (entry != null) {
                val handle = entry.savedStateHandle
                if (handle != null) {
                    handle["instaHandle"] = profileInfoState.value?.data?.instagram ?: ""
                }
            }
        }
        if (navController != null) {
            // With no navigation controller, nothing is written and nothing opens.
            navController.navigate(NavigationList.COMMUNITY_Edit_Screen)
        }
    }
}
