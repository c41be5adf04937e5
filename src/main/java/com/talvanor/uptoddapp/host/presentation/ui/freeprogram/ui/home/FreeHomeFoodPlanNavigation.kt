/*
 * A no-argument callback that switches to the food plan bottom-navigation destination through
 * navigateForBottomNavScreen, using a NavHostController instead of a plain NavController.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.navigation.BottomNavItem
import com.talvanor.uptoddapp.host.navigation.navigateForBottomNavScreen

internal class FreeHomeFoodPlanNavigation(
    private val nav2Controller: NavHostController?
) : () -> Unit {

    override fun invoke() {
        // Nothing happens when the controller is null.
        nav2Controller?.navigateForBottomNavScreen(BottomNavItem.FoodPlan.route)
    }
}
