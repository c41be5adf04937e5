/*
 * Opens a profile screen when invoked with a profile id. It builds the route from the profile
 * screen base, a true/false flag saying whether the id equals the feeds view model's userIDs, and
 * the id itself.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityFeedsViewModel

class ProfileNavigation(
    private  val navController: NavController?,
    private val feedsViewModel: CommunityFeedsViewModel
)
: (String) -> Unit {
    override fun invoke(profileID: String) {
        // With a null controller, invoking this does nothing.
        if(navController != null)
        {
            // route: profile screen / whether it is the current user's own profile / profile id
            safeNavigation(navController, NavigationList.communtiy_Screen_Profile+"/"+(feedsViewModel.userIDs == profileID)+"/"+profileID)
        }
    }
}
