/*
 * Click handler for one bottom bar entry. It logs the target and current routes, then navigates to
 * the item's route using NavigateToStart options.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.navigation.BottomNavItem
import com.talvanor.uptoddapp.host.utils.setLogCat

/**
 * currentRoute is used only in the second log message.
 */
internal class NavItemClickAction(
    val item: BottomNavItem,
    val currentRoute: String,
    val navController: NavHostController
) :
    () -> Unit {
    override fun invoke() {
        setLogCat("TAG_CURRENT_ROUNT", item.route)
        setLogCat("TAG_CURRENT_ROUNT", "Current Route $currentRoute")
        navController.navigate(item.route, NavigateToStart(navController))
    }

}
