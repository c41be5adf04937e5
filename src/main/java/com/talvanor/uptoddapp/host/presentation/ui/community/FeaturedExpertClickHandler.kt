/*
 * Click callback that turns a featured expert into a navigation request for the community user
 * screen keyed by the expert's id, then passes it to the navigation controller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeaturedExpert
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

class FeaturedExpertClickHandler(
    private val navController: NavController?
) :(FeaturedExpert)->Unit{
    override fun invoke(model: FeaturedExpert) {
        val navigation = AppFeatureNavigation(
            "COMMUNITY_USER",
            model.id
        )
        // When checkUserInput returns true for the built request the click is dropped; a null
        // controller also ends the call without navigating.
        if (checkUserInput(navigation)) return

        navController?.safeNavigation(navigation)
    }
}
