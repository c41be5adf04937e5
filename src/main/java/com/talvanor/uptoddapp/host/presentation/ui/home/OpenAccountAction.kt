/*
 * Function object that opens the account screen with false as its route argument, and does nothing
 * when no NavController is available.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class OpenAccountAction(
    private val navController: NavController?,
) : () -> Unit {
    override fun invoke() {
        navController?.safeNavigation(NavigationList.accountScreen + "/${false}")
    }
}
