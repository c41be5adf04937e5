/*
 * Click handler for a home icon that picks a destination by icon resource and by checkUserInput.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon
import com.talvanor.uptoddapp.host.navigation.BottomNavItem
import com.talvanor.uptoddapp.host.navigation.navigateForBottomNavScreen
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class IconNavClick(
    private val data: HomeScreenIcon,
    private val navController: NavController?,
    private val nav2Controller: NavHostController?
) : () -> Unit {
    override fun invoke() {
        val shouldBlockNavigation = checkUserInput(data.navigation)

        // Example: checkUserInput returns false and the icon is not dietplan, so the route is
        // pushed on navController. If the check returns true, or the icon is dietplan,
        // navController is left untouched.
        if (!shouldBlockNavigation && data.icon != R.drawable.dietplan) {
            navController?.safeNavigation(data.navigation)
        }

        // The diet plan icon opens the bottom-nav food plan screen instead
        if(data.icon == R.drawable.dietplan){
            // This branch never consults checkUserInput. A null nav2Controller makes it do
            // nothing.
            nav2Controller?.navigateForBottomNavScreen(BottomNavItem.FoodPlan.route)
        }
    }
}
