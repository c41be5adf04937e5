/*
 * Callback taking a string that opens the community user feature, with the same request and gate
 * as CommunityUserIdAction.
 */
package com.talvanor.uptoddapp.host.presentation.ui.todayplan

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class CommunityUserValueAction(
    private val navController: NavController?,
) : (String) -> Unit {
    /**
     * The argument is used verbatim, so an empty string is sent as is.
     */
    override fun invoke(userId: String) {
        val openFeature = AppFeatureNavigation("COMMUNITY_USER", userId)
        if (!checkUserInput(openFeature)) navController?.navigate(openFeature)
    }
}
