/*
 * A click handler that navigates to the login screen through safeNavigation, and does nothing when
 * the controller is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.loginoption

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class LoginScreenNavigation(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        navController?.safeNavigation(NavigationList.LoginScreen)
    }
}
