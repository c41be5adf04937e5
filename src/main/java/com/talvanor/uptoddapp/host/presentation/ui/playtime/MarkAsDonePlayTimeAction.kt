/*
 * Opens the mark-as-done screen for a play time activity unless that activity is already
 * completed.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.activity.ActivityPodcast
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class MarkAsDonePlayTimeAction(
    private val value: ActivityPodcast,
    private val navController: NavController?
) : () -> Unit {
    override fun invoke() {
        // An isCompleted value of 1 ends the call here. Any other value goes on to navigate.
        if (value.isCompleted == 1) {
            return
        }
        // With a null controller nothing happens. For example, id 42 gives the route
        // markAsDonePlayTimeEnagement/42/ACTIVITY_PODCAST/LIST.
        navController?.safeNavigation(
            "${NavigationList.markAsDonePlayTimeEnagement}/${value.id}/ACTIVITY_PODCAST/LIST"
        )
    }
}
