/*
 * Forwards to the NavController extension, so both call forms share one navigation path.
 */
package com.talvanor.uptoddapp.host.navigation

import androidx.navigation.NavController

/** safeNavigation in the call form the program tour's actions use: the controller first. */
fun safeNavigation(navController: NavController, targetRoute: String) {
    navController.safeNavigation(targetRoute)
}
