/*
 * When invoked, builds a suggested-expert request with no value and navigates to it unless
 * checkUserInput returns true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.todayplan

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class SuggestedExpertAction(
    private val navController: NavController?,
) : () -> Unit {
    override fun invoke() {
        // The value here is null, not an empty string.
        val openFeature = AppFeatureNavigation("SUGGESTED_EXPERT", null)
        if (!checkUserInput(openFeature)) navController?.navigate(openFeature)
    }
}
