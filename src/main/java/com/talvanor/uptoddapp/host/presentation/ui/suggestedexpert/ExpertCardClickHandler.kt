/*
 * Handles a tap on a featured expert card. If the expert is already followed, it opens the
 * community user destination through the navigation controller. Otherwise it marks the expert as
 * followed on the item and sends a follow request through the view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.suggestedexpert

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeaturedExpert
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.suggestedexpert.viewmodel.SuggestedExpertViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class ExpertCardClickHandler(private val viewModel: SuggestedExpertViewModel, private val navController: NavController?) : Function1<FeaturedExpert, Unit> {
    override fun invoke(p1: FeaturedExpert) {
        // Already followed experts open their profile; others get followed
        if (p1.isFollowing == true) {
            val appFeatureNavigation = AppFeatureNavigation("COMMUNITY_USER", p1.id)
            // Navigation happens only when checkUserInput returns false for the target. With a
            // null controller, nothing happens.
            if (!checkUserInput(appFeatureNavigation)) {
                navController?.safeNavigation(
                    targetRoute = appFeatureNavigation
                )
            }
        } else {
            // The flag is set on the shared item object before the request, so a later tap on the
            // same object takes the navigation branch. A null id is sent as an empty string.
            p1.isFollowing = true
            viewModel.followOrUnFollow(p1.id ?: "", true)
        }
    }
}
