/*
 * Builds the notification route by appending "/false" and hands it to safeNavigation; as a () ->
 * Unit it plugs directly into Modifier.clickable.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

/**
 * Click callback of the notification icon: opens the notification screen with the "/false" route
 * argument.
 */
internal class NotificationNavigationLambda(
    private val navController: NavController?
) : () -> Unit {
    override operator fun invoke() {
        // Without a controller the tap is ignored.
        navController?.let {
            it.safeNavigation(NavigationList.notificationScreen + "/false")
        }
    }
}
