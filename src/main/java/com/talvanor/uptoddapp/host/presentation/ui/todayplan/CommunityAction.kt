/*
 * When invoked with no arguments, builds a community feature request with an empty value and
 * navigates to it unless checkUserInput returns true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.todayplan

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class CommunityAction(
    private val navController: NavController?,
) : () -> Unit {
    override fun invoke() {
        val openFeature = AppFeatureNavigation("COMMUNITY", "")
        // Nothing happens when the controller is null.
        if (!checkUserInput(openFeature)) navController?.navigate(openFeature)
    }
}
