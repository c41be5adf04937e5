/*
 * Opens the replies view for a comment: it first stores the comment in the view model with
 * updateReply, then navigates to ViewCommentScreen, so the selection is already set when that
 * screen appears.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.navigation.navigateForBottomNavScreen
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

internal class ReplyNavigationAction(
    private val communityViewModel: CommentViewModel,
    private val comments: FirstComment,
    private val navHostController: NavHostController
) : () -> Unit {
    override fun invoke() {
        communityViewModel.updateReply(comments)
        navHostController.navigateForBottomNavScreen(ViewCommentScreen)
    }
}
