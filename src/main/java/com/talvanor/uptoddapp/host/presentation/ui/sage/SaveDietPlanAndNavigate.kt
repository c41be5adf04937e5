/*
 * Stores chatScreen under "DIET_PLAN" on the current back stack entry, then navigates to
 * sage_screen; with a null navController nothing happens.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class SaveDietPlanAndNavigate(
    private val navController: NavController?,
    private val chatScreen: String
) : Function0<Unit> {
    override fun invoke() {
        // The value is written before navigating, so it ends up on the entry below the new
        // destination.
        navController?.currentBackStackEntry?.savedStateHandle?.set(
            "DIET_PLAN",
            chatScreen
        )
        navController?.safeNavigation(NavigationList.sage_screen)
    }
}
