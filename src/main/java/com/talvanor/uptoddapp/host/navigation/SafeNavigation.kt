package com.talvanor.uptoddapp.host.navigation

import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.TalvanorMainActivity
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * This is file-level state, so one throttle window is shared by every NavController.
 */
private var lastNavigationTime = 0L
private const val NAVIGATION_DELAY = 500L

 fun NavController.navigateWithPopUpToEnd(route: String) {
    navigate(route) {
        // Popping to id 0 clears the whole back stack, so the target becomes the only entry.
        popUpTo(0) { inclusive = true }
    }
}

fun NavHostController.navigateForBottomNavScreen(path: String) {
    navigate(path) {

        // Pop up to the start destination of the graph, saving its state
        popUpTo(this@navigateForBottomNavScreen.graph.startDestinationId) {
            saveState = true
        }
        // Avoid multiple copies of the same destination when
        // reselecting the same item
        launchSingleTop = true

        // Restore state when reselecting a previously selected item
        restoreState = true
    }

}

fun NavController.safeNavigation(targetRoute: String) {
    val currentTime = System.currentTimeMillis()

    // Block if clicks are too fast
    if (currentTime - lastNavigationTime <= NAVIGATION_DELAY) return
    if (currentDestination?.route == targetRoute) return

    navigate(targetRoute) {
        launchSingleTop = true
        restoreState = true
    }

    // The timestamp updates only after a navigation call, so rejected taps do not extend the
    // window.
    lastNavigationTime = currentTime
}

suspend fun NavController.doNotificationRedirection(
    programType: String
) {
    // A support-ticket redirect takes priority and clears isNavigationDone.
    if (TalvanorMainActivity.soSupportTicket) {
        safeNavigation(NavigationList.supportScreen)
        TalvanorMainActivity.isNavigationDone = false
    } else if (TalvanorMainActivity.isNavigationDone) {
        val path = AppFeatureNavigation(
            TalvanorMainActivity.Nav_PATH,
            TalvanorMainActivity.Nav_item,
            programType,
            this
        )
        // A path that fails checkUserInput is skipped, so no navigation call is made for it.
        if (!checkUserInput(path)) {
            safeNavigation(path)
        }
    }
}
