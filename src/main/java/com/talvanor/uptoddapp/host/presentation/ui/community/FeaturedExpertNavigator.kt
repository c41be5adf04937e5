/*
 * Navigates to the COMMUNITY_USER feature for a tapped featured expert, keyed by the expert's id.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeaturedExpert
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * Opens the community profile of the selected featured expert.
 */
class FeaturedExpertNavigator(
    private val navController: NavController?
) : (FeaturedExpert) -> Unit {
    override fun invoke(expert: FeaturedExpert) {
        // A null id is sent as an empty string; when checkUserInput reports true for the built
        // feature, no navigation happens.
        val feature = AppFeatureNavigation("COMMUNITY_USER", expert.id ?: "")
        if (checkUserInput(feature)) {
            return
        }
        navController?.navigate(feature)
    }
}
