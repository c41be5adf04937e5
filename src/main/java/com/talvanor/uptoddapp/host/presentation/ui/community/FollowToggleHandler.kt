/*
 * Callback for follow buttons that updates the expert's local following flag and then asks the
 * view model to follow or unfollow that expert by id.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeaturedExpert
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityFollowingAndFollowerViewModel

class FollowToggleHandler (
    private val viewModel: CommunityFollowingAndFollowerViewModel
) : (FeaturedExpert, Boolean) -> Unit {

    override fun invoke(user:FeaturedExpert, isFollowed:Boolean) {
        // The flag is set before the view model call, so the model object shows the new state at
        // once; a null id is sent as an empty string.
        user.following = isFollowed
        viewModel.followOrUnFollow(user.id.orEmpty(), isFollowed)
    }
}
