/*
 * Click handler for the record session icon that navigates through safeNavigation to a route built
 * from the icon.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class RecordSessionAction(
    private val navController: NavController?,
    private val recordSession: HomeScreenIcon
) : Function0<Unit> {
    override fun invoke() {
        if (navController != null) {
            // The route is the icon's navigation string followed by "/-1". Nothing happens when
            // the controller is null.
            navController.safeNavigation(
                recordSession.navigation + "/" + (-1).toString()
            )
        }
    }
}
