/*
 * Navigates to the super daily program screen with plain NavController.navigate. It is private to
 * this file and does nothing when the controller is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList

private class OpenSuperDailyProgramAction(
    private val navController: NavController?
) : Function0<Unit> {
    override fun invoke() {
        navController?.navigate(NavigationList.superDailyProgramScreen)
    }
}
