/*
 * Callback that opens a community profile screen for a profile id, building the route from that id
 * and from whether it equals the current user's id.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityFeedsViewModel

internal class ProfileNavigationLambda(
    val navController: NavController?,
    val feedsViewModel: CommunityFeedsViewModel
) : Function1<String, Unit> {
    /**
     * Does nothing when no controller was supplied.
     */
    override fun invoke(profileID: String) {
        // Route: profile screen / whether it is the user's own profile / profile id
        if (navController != null) {
            // The middle segment is the Boolean as text: ids "42" and "42" give a route ending in
            // /true/42.
            safeNavigation(navController, NavigationList.Communtiy_Screen_Profile + "/" + (feedsViewModel.getUserIDs() == profileID) + "/" + profileID);
        }
    }
}
