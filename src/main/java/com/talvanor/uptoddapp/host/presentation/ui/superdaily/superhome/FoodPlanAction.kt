/*
 * Click handler for the food plan icon that opens the food plan bottom-nav screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon
import com.talvanor.uptoddapp.host.navigation.BottomNavItem
import com.talvanor.uptoddapp.host.navigation.navigateForBottomNavScreen
import com.talvanor.uptoddapp.host.utils.checkUserInput

class FoodPlanAction(
    private val foodIconScreen: HomeScreenIcon,
    private val nav2Controller: NavHostController?
) : Function0<Unit> {
    override fun invoke() {

        // Navigates only when checkUserInput returns false for the icon's navigation value. A null
        // controller turns the call into nothing.
        if (!checkUserInput(foodIconScreen.navigation)) {
            nav2Controller?.navigateForBottomNavScreen(BottomNavItem.FoodPlan.route)
        }

    }
}
