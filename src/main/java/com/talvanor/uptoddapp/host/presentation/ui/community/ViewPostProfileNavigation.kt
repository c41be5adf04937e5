package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityFeedsViewModel

internal class ViewPostProfileNavigation(
    private val navController: NavController?,
    private val feedsViewModel: CommunityFeedsViewModel
) : (String) -> Unit {
    /**
     * Does nothing when there is no NavController; the route becomes base + "/true/<id>" for the
     * current user and "/false/<id>" otherwise.
     */
    override fun invoke(profileID: String) {
        // The middle segment tells the profile screen whether it shows the current user
        navController?.navigate(
            NavigationList.Communtiy_Screen_Profile + "/${feedsViewModel.userIDs == profileID}/$profileID"
        )
    }
}
