/*
 * Navigates to the community post route only when checkUserInput returns false for that route. A
 * null NavController turns the call into nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

class CommunityPostAction(
    private val navController: NavController?
) : () -> Unit {

    override fun invoke() {
        val communityPostRoute = AppFeatureNavigation("COMMUNITY_POST", null)
        if (!checkUserInput(communityPostRoute)) navController?.safeNavigation(communityPostRoute)
    }

}
