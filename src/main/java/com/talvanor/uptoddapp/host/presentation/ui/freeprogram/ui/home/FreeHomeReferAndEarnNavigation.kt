/*
 * A no-argument callback that opens the refer-and-earn screen through safeNavigation; it is
 * skipped when the controller is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class FreeHomeReferAndEarnNavigation(
    private val navController: NavController?
) : () -> Unit {

    override fun invoke() {
        navController?.safeNavigation(NavigationList.referAndEarnScreen)
    }
}
