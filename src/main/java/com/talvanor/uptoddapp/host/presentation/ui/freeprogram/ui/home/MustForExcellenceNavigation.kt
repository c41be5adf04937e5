/*
 * A no-argument callback that builds an AppFeatureNavigation for MUST_FOR_EXCELLENCE with source
 * INTRO_PROGRAM and the controller, then navigates to it unless blocked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

private class MustForExcellenceNavigation(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        val mustForExcellenceFeature = AppFeatureNavigation(
            "MUST_FOR_EXCELLENCE",
            null,
            "INTRO_PROGRAM",
            navController
        )
        // Navigation happens only when checkUserInput returns false; a null controller skips it.
        if (!mustForExcellenceFeature.checkUserInput()) {
            navController?.safeNavigation(mustForExcellenceFeature)
        }
    }
}
