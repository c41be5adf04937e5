/*
 * Click callback that sends podcast items to their play-time detail screen and ignores anything
 * else.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.devreport.ACTIVITYPODCAST
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class ActivityPodcastClickHandler(private val navController: NavController?) :
    (Any) -> Unit {
    override fun invoke(it: Any) {
        // Only podcast items open the play-time detail screen
        if (it is ACTIVITYPODCAST) {
            // Id 7 gives the detail route plus "/7"; with no controller nothing happens.
            navController?.safeNavigation(NavigationList.playTimeFeaturesDetail + "/" + it.id)
        }
    }
}
