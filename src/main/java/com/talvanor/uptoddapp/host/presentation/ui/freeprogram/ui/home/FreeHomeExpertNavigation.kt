/*
 * Opens a featured expert's profile through the "COMMUNITY_USER" feature route, keyed by the
 * expert's id, using the same guarded navigation as the other community callbacks.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeaturedExpert
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class FreeHomeExpertNavigation(
    private val navController: NavController?
) : (FeaturedExpert) -> Unit {

    override fun invoke(expert: FeaturedExpert) {
        val route = AppFeatureNavigation(
            "COMMUNITY_USER",
            expert.id ?: ""
        )

        if (!checkUserInput(route)) {
            navController?.navigate(route)
        }
    }
}
