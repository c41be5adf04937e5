/*
 * Binds a user id to CommunityProfileViewModel.getUserInformation so callers can trigger the
 * profile load with a plain call; the id is fixed at construction.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityProfileViewModel

/**
 * Starts loading the profile information of [userID].
 */
class UserInfoLoader(
    private val communityProfileViewModel: CommunityProfileViewModel,
    private val userID: String
) {
    operator fun invoke() {
        communityProfileViewModel.getUserInformation(userID)
    }
}
