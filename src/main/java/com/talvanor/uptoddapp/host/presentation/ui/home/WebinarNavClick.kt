/*
 * Click handler for the webinar icon. It navigates through safeNavigation only when checkUserInput
 * does not block the icon's route.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class WebinarNavClick(
    private val webinarIcon: HomeScreenIcon,
    private val navController: NavController?
) : () -> Unit {
    override fun invoke() {
        val shouldBlockNavigation = checkUserInput(webinarIcon.navigation)

        // When checkUserInput returns true, the method exits before touching navController.
        if (shouldBlockNavigation) {
            return
        }

        // A null controller skips navigation without error.
        navController?.safeNavigation(webinarIcon.navigation)
    }
}
