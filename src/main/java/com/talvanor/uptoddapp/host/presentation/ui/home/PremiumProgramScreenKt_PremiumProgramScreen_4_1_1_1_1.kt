/*
 * Handles the tap on one premium home bottom tab: it logs the tapped route and the current route,
 * then switches tabs through the controller's bottom-nav navigation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.navigation.BottomNavItem
import com.talvanor.uptoddapp.host.navigation.navigateForBottomNavScreen
import com.talvanor.uptoddapp.host.utils.setLogCat

// Click of a bottom navigation item: opens its tab on the premium home's own controller.
internal class PremiumProgramScreenKt_PremiumProgramScreen_4_1_1_1_1(
    private val bottomNavItem: BottomNavItem,
    private val currentRoute: String,
    private val navController: NavHostController
) : () -> Unit {
    /**
     * Tabs replace each other (popped to the start destination with their state saved), so the
     * back stack never grows by switching tabs.
     */
    override fun invoke() {
        // Both lines share one log tag, so the tapped route and the route it leaves appear
        // together in the log.
        setLogCat("TAG_CURRENT_ROUNT", bottomNavItem.route)
        setLogCat("TAG_CURRENT_ROUNT", "Current Route $currentRoute")
        // Only the tapped route is used for navigation; currentRoute is used just for the log
        // line.
        navController.navigateForBottomNavScreen(bottomNavItem.route)
    }
}
