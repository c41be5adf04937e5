/*
 * Opens the notifications screen with false appended as the route argument; a null NavController
 * makes the call a no-op.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class OpenNotificationsAction(
    private val navController: NavController?,
) : () -> Unit {
    override fun invoke() {
        navController?.safeNavigation(NavigationList.notificationScreen + "/${false}")
    }
}
