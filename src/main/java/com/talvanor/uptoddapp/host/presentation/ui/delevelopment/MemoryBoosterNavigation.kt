/*
 * Returns a click handler that opens the play-time feature detail screen for an ACTIVITYPODCAST
 * item and ignores any other item.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.devreport.ACTIVITYPODCAST
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

fun MemoryBoosterNavigation(
    navController: NavController?
) = { item: Any ->
    if (item is ACTIVITYPODCAST){
        // With no controller, clicks do nothing.
        if (navController != null) {
            navController.safeNavigation(NavigationList.playTimeFeaturesDetail+"/${item.id}")
        }
    }
}
