/*
 * Unfollow callback that passes the given user id to followOrUnFollow with followRequest set to
 * false, mirroring the follow callback.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

internal class UnfollowExpert(
    private val commentViewModel: CommentViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        commentViewModel.followOrUnFollow(
            userId = it,
            followRequest = false
        )
    }
}
