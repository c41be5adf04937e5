/*
 * Handles a suggestion click by opening the play-time feature detail screen for an ACTIVITYPODCAST
 * item. Any other item type, or a null controller, leaves the click without effect.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.devreport.ACTIVITYPODCAST
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class ActivityPodcastNavigation(private val navController: NavController?):(Any)->Unit{
    override fun invoke(p1: Any) {
        if (p1 is ACTIVITYPODCAST){
            navController?.let { navController ->
                safeNavigation(navController, NavigationList.playTimeFeaturesDetail + "/" + p1.id)
            }
        }
    }
}
