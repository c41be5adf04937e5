/*
 * Click handler for one bottom-bar item: it logs the target and current routes, then navigates to
 * the item's route using NavigateSingleTopOptions.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.navigation.BottomNavItem
import com.talvanor.uptoddapp.host.utils.setLogCat

internal class BottomNavClickAction(
    private val item: BottomNavItem,
    private val currentRoute: String,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        setLogCat("TAG_CURRENT_ROUNT", item.route)
        setLogCat("TAG_CURRENT_ROUNT", "Current Route $currentRoute")
        navController.navigate(item.route, NavigateSingleTopOptions(navController))
    }
}
