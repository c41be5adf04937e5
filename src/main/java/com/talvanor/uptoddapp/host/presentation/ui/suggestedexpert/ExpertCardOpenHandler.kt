/*
 * Opens the community user destination for one fixed expert, built from its id under the
 * "COMMUNITY_USER" key. Unlike the card click handler, it never follows anyone and needs no view
 * model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.suggestedexpert

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeaturedExpert
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class ExpertCardOpenHandler(private val expert: FeaturedExpert, private val navController: NavController?) : Function0<Unit> {
    override fun invoke() {
        val appFeatureNavigation = AppFeatureNavigation("COMMUNITY_USER", expert.id)
        // Skipped when checkUserInput is true for the target or when the controller is null.
        if (!checkUserInput(appFeatureNavigation)) {
            navController?.safeNavigation(
                targetRoute = appFeatureNavigation
            )
        }
    }
}
