package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.devreport.ACTIVITYPODCAST
import com.talvanor.uptoddapp.host.domain.model.devreport.BOOSTER
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

/**
 * Opens the detail screen of the clicked memory booster, keyed by its id in the route.
 */
class MemoryBoosterClick(private val navController: NavController?) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // Items of any other type are ignored, so the click does nothing for them.
        if (p1 is ACTIVITYPODCAST) {
            navController?.safeNavigation(NavigationList.playTimeFeaturesDetail + "/${p1.id}")
        }
        // A BOOSTER opens the memory booster's own detail; the id is appended as a path segment after "/".
        if (p1 is BOOSTER) {
            navController?.safeNavigation(NavigationList.memeoryBoosterDetail +"/"+p1.id)
        }
    }
}
