/*
 * Each invoke builds an AppFeatureNavigation for MUST_FOR_EXCELLENCE under PREMIUM_PROGRAM, passes
 * it to checkUserInput, and navigates to it only when that check returns false; a null
 * NavController means no navigation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

class MustForExcellenceNavigation(val navController: NavController?) : () -> Unit {
    override fun invoke() {
        val appFeatureNavigation = AppFeatureNavigation("MUST_FOR_EXCELLENCE", null, "PREMIUM_PROGRAM",navController = navController)
        if (!checkUserInput(appFeatureNavigation)) {
            navController?.safeNavigation(appFeatureNavigation)
        }
    }
}
