/*
 * Callback that opens the super daily program screen, the same destination as
 * SuperHomeProgramScreenOpen. It does nothing without a navigation controller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class SuperHomeProgramScreenOpenAgain(
    private val navController: NavController?,
) : Function0<Unit> {
    override fun invoke() {
        if (navController != null) navController?.safeNavigation(NavigationList.superDailyProgramScreen)
    }
}
