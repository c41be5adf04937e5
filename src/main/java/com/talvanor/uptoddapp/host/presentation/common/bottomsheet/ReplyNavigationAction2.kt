/*
 * Same steps as ReplyNavigationAction, updateReply before navigating to ViewCommentScreen;
 * top-level rows pass this one as their fourth action and the other as their third.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.navigation.navigateForBottomNavScreen
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

internal class ReplyNavigationAction2(
    private val communityViewModel: CommentViewModel,
    private val comments: FirstComment,
    private val navHostController: NavHostController
) : () -> Unit {
    override fun invoke() {
        communityViewModel.updateReply(comments)
        navHostController.navigateForBottomNavScreen(ViewCommentScreen)
    }
}
