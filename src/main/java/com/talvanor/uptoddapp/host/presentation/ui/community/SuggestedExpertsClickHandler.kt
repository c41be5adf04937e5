/*
 * No-argument click callback that builds a request for the suggested experts screen, with no id,
 * and navigates to it unless checkUserInput rejects it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

class SuggestedExpertsClickHandler (private val navController: NavController?):()->Unit {
    override fun invoke() {
        val navigation = AppFeatureNavigation("SUGGESTED_EXPERT", null)
        if (checkUserInput(navigation)) return

        // This calls navigate directly, unlike the other handlers here, which use safeNavigation.
        navController?.navigate(navigation)
    }
}
