/*
 * Opens the community user feature for a featured expert, using the expert's id as the request
 * value and navigating only when checkUserInput returns false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.todayplan

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeaturedExpert
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class ExpertCommunityAction(
    private val navController: NavController?,
) : (FeaturedExpert) -> Unit {
    override fun invoke(expert: FeaturedExpert) {
        // A null expert id becomes an empty string, so the request is still built and sent rather
        // than skipped.
        val openFeature = AppFeatureNavigation("COMMUNITY_USER", expert.id ?: "")
        if (!checkUserInput(openFeature)) navController?.navigate(openFeature)
    }
}
