/*
 * Callable click handler that navigates to the tapped home screen icon's own target.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class ParentalHomeScreenIntroClick(
    private val navController: NavController?
) : (HomeScreenIcon) -> Unit {
    override fun invoke(it: HomeScreenIcon) {
        // Navigates only when checkUserInput returns false; a null controller makes the tap a
        // no-op.
        if (!(it.navigation.checkUserInput()))
            navController?.safeNavigation(it.navigation)
    }
}
