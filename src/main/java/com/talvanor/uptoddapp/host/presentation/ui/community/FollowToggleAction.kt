/*
 * Sends a follow or unfollow for the shown profile and, on a follow, requests the featured experts
 * while their response state is still null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.community.user.UserInfoRequestBody
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityProfileViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

/**
 * Follows or unfollows the shown profile; on follow, loads the featured experts if not loaded yet.
 */
class FollowToggleAction(
    private val communityProfileViewModel: CommunityProfileViewModel,
    private val commentViewModel: CommentViewModel,
    private val featureExpertResponseState: State<ApiResponseWrapper<*>?>,
    private val profileInfoState: State<UserInfoRequestBody?>
) : (Boolean) -> Unit {
    override fun invoke(follow: Boolean) {
        if (follow) {
            // Once the experts response state is set, later follows do not request it again.
            if (featureExpertResponseState.value == null) {
                communityProfileViewModel.communityFeaturesApi()
            }
        }
        // Expects the profile info to be loaded; its id, or an empty string when absent, goes with
        // the follow flag.
        commentViewModel.followOrUnFollow(
            profileInfoState.value!!.data?.id ?: "",
            follow
        )
    }
}
