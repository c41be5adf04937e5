/*
 * Binds a user id to CommunityProfileViewModel.getUserPost, letting callers start loading that
 * user's posts with a plain call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityProfileViewModel

/**
 * Starts loading the posts of [userID].
 */
class UserPostLoader(
    private val communityProfileViewModel: CommunityProfileViewModel,
    private val userID: String
) {
    operator fun invoke() {
        communityProfileViewModel.getUserPost(userID)
    }
}
