/*
 * Sends a follow or unfollow for one user straight to the repository; unlike the comment actions,
 * it changes no local list first.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

class FollowOrUnFollowAction(
    private val viewModel: CommentViewModel,
    private val userID: String,
    private val flg: Boolean
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.commentRepo.followOrUnFollow(userID, flg)
    }
}
