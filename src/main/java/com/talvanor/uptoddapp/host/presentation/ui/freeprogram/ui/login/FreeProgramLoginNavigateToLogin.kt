/*
 * Click handler that sends the user to the main login screen through safeNavigation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class FreeProgramLoginNavigateToLogin(
    private val navController: NavController?
) : () -> Unit {
    override fun invoke() {
        // With a null controller, the click does nothing.
        if (navController != null) {
            navController.safeNavigation(
                NavigationList.LoginScreen
            )
        }
    }
}
