package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

/**
 * The tapped item is ignored and every tap opens the same kit tutorial list. A null controller
 * makes the tap do nothing.
 */
fun KitTutorialNavigation(
    navController: NavController?
) = { item: Any ->
    if (navController != null) {
        navController.safeNavigation(NavigationList.kitTutorialList)
    }
}
