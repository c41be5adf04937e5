/*
 * Callback that builds a feature-navigation request for the must-for-excellence item, with the
 * super daily program as its source, and navigates with that request.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class SuperHomeMustForExcellenceClick(
    private val navController: NavController?,
) : Function0<Unit> {
    override fun invoke() {
        run { val navigation = AppFeatureNavigation("MUST_FOR_EXCELLENCE", null, "SUPER_DAILY_PROGRAM", navController)
            // Navigation happens only when checkUserInput returns false for the request and a
            // controller exists; otherwise the tap does nothing.
            if (!navigation.checkUserInput() && navController != null) {
                navigation.let { navController.safeNavigation(it) }
            }
        }
    }
}
