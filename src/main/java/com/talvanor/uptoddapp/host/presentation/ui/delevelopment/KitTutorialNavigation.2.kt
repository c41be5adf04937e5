package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

/**
 * Ignores the clicked item and opens the kit tutorial list; with a null controller nothing
 * happens.
 */
internal class KitTutorialNavigation(
    private val navController: NavController?
) : (Any) -> Unit {
    override operator fun invoke(it: Any) {
        navController?.let { controller ->
            controller.safeNavigation(NavigationList.kitTutorialList)
        }
    }
}
