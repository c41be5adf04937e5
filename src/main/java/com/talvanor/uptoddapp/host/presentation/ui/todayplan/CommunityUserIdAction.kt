/*
 * Callback taking a user id that opens the community user feature for that id, passing the id
 * through unchanged as the request value.
 */
package com.talvanor.uptoddapp.host.presentation.ui.todayplan

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class CommunityUserIdAction(
    private val navController: NavController?,
) : (String) -> Unit {
    override fun invoke(userId: String) {
        val openFeature = AppFeatureNavigation("COMMUNITY_USER", userId)
        // Skipped when checkUserInput returns true or the controller is null.
        if (!checkUserInput(openFeature)) navController?.navigate(openFeature)
    }
}
