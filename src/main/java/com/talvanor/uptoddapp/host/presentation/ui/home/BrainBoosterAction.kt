/*
 * Click handler that navigates to the target stored in the HomeScreenIcon given at construction.
 * With a null navController the click does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class BrainBoosterAction(
    private val navController: NavController?,
    private val brainBooster: HomeScreenIcon
) : () -> Unit {
    override operator fun invoke() {
        navController?.safeNavigation(brainBooster.navigation)
    }
}
