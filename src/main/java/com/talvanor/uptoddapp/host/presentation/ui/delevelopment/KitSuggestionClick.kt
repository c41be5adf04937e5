/*
 * Handles a tap on a kit suggestion by sending the controller to the kit tutorial list. A null
 * controller does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal fun developmentTracker_KitSuggestionClick(navController:NavController?,it: Any) {
    navController?.let { it.safeNavigation(NavigationList.kitTutorialList) }
}
