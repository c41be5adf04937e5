/*
 * Turns an optional NavController into a no-argument callback that builds the account route by
 * appending "/false" and passes it to safeNavigation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

/**
 * Opens the account screen with the "/false" route argument.
 */
internal class AccountNavigationLambda(
    private val navController: NavController?
) : () -> Unit {
    override operator fun invoke() {
        // A null controller makes the call a no-op instead of a crash.
        navController?.let {
            it.safeNavigation(NavigationList.accountScreen + "/false")
        }
    }
}
