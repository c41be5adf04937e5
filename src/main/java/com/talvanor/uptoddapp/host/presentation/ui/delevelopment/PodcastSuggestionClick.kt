/*
 * Opens the detail screen of a tapped podcast suggestion, with its id as a path segment. Items of
 * any other type, or a null controller, do nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.devreport.ACTIVITYPODCAST
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal fun developmentTracker_PodcastSuggestionClick(navController:NavController?,it: Any) {
    when(it) {
        is ACTIVITYPODCAST ->{
            // Here it is still the smart-cast tapped item; an id of 42 gives the route
            // playTimeFeaturesDetail/42.
            navController?.let { controller ->
                controller.safeNavigation(NavigationList.playTimeFeaturesDetail+"/"+it.id)
            }
        }
    }
}
