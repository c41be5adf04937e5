/*
 * Follow callback that passes the given user id to followOrUnFollow with followRequest set to
 * true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

internal class FollowExpert(
    private val commentViewModel: CommentViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        commentViewModel.followOrUnFollow(userId = it, followRequest = true)
    }
}
