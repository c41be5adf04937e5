/*
 * Navigates to the detail screen of a play time activity.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.activity.ActivityPodcast
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class OpenPodcastAction(
    private val navController: NavController?,
    private val value: ActivityPodcast
) : () -> Unit {
    override fun invoke() {
        // With a null controller nothing happens. For example, id 7 gives the route
        // playTimeFeaturesDetail/7.
        navController?.safeNavigation(
            "${NavigationList.playTimeFeaturesDetail}/${value.id}"
        )
    }
}
