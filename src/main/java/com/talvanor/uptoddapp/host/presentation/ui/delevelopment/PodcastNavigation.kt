/*
 * A click listener that opens the play-time features detail screen for a tapped podcast activity.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.devreport.ACTIVITYPODCAST
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class PodcastNavigation(private val navController: NavController?) : (Any) -> Unit {
    override operator fun invoke(it: Any) {
        // Other item types and a null controller are ignored; an activity with id 3 navigates to
        // playTimeFeaturesDetail plus "/3".
        if (it is ACTIVITYPODCAST) {
            navController?.let { controller ->
                controller.safeNavigation(NavigationList.playTimeFeaturesDetail + "/${it.id}")
            }
        }
    }
}
