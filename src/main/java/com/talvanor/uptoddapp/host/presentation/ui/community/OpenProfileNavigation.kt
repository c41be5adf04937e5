/*
 * Navigates to a community user profile for an id passed in at call time rather than read from
 * state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

class OpenProfileNavigation(
    private val navigation: NavController?
) : (String) -> Unit {
    override operator fun invoke(profileID: String) {
        val featureNavigation = AppFeatureNavigation("COMMUNITY_USER", profileID)
        // Navigation happens only when checkUserInput returns false and the controller is
        // non-null.
        if (featureNavigation.checkUserInput().not()) {
            navigation?.safeNavigation(featureNavigation)
        }
    }
}
