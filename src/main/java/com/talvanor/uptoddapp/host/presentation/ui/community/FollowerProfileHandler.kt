/*
 * Click callback for a follower's profile picture or name that navigates to the community user
 * screen for the follower's id, going through checkUserInput and safeNavigation like
 * FollowerClickHandler.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.community.followingandfollower.Follower
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

class FollowerProfileHandler(private val navController: NavController?) : (Follower) -> Unit {

    override fun invoke(follower: Follower) {
        val navigation = AppFeatureNavigation(
            "COMMUNITY_USER",
            follower.id
        )

        // A true result from checkUserInput cancels the navigation; with a null controller nothing
        // happens either.
        if (checkUserInput(navigation)) return

        navController?.safeNavigation(navigation)
    }
}
