/*
 * Click callback for a follower row that builds a community user navigation request from the
 * follower's id and sends it through the controller; FollowerProfileHandler builds the same
 * request.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.community.followingandfollower.Follower
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

class FollowerClickHandler(private val navController: NavController?) : (Follower) -> Unit {
    override fun invoke(follower: Follower) {
        val navigation = AppFeatureNavigation(
            "COMMUNITY_USER",
            follower.id
        )

        // If checkUserInput returns true the request is dropped, and a null controller also skips
        // navigation.
        if (checkUserInput(navigation)) return

        navController?.safeNavigation(navigation)
    }
}
