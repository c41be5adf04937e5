/*
 * Renders one comment row of a lazy list by casting the item at the given index to a FirstComment
 * and handing it to CommunityCommentScreen, together with callback objects built from that
 * comment, the comment view model, three shared MutableState holders and an optional
 * NavController.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.CommunityCommentScreen
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

/**
 * The MutableState fields come from the caller rather than being created here, so they outlive
 * each recomposition of a row.
 */
internal class ViewPostScreenItemContent(
    private val items: List<Any?>,
    private val commentsViewModel: CommentViewModel,
    private val commentUserID: MutableState<String>,
    private val isMsgSecretly: MutableState<Boolean>,
    private val chatQuery: MutableState<String>,
    private val navController: NavController?
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Each item at the given index must be a non-null FirstComment, or the cast throws.
        val currentComment = items[index] as FirstComment
        // Unlike the Alt variant, this call sets isCommentScope to true.
        CommunityCommentScreen(
            currentComment = currentComment,
            userId = commentsViewModel.userID,
            isCommentScope = true,
            showReactions = true,
            onLikeUnLikeClick = CommentReactionHandler(
                commentsViewModel,
                currentComment
            ),
            onMoreOptionsClick = ResetCommentFields(
                currentComment,
                commentUserID,
                isMsgSecretly,
                chatQuery
            ),
            onReplyClick = NoOpReply,
            onDismissReply = NoOpDismiss,
            onPostUserListItemClick = NavigateCommunityUser(navController),
            deleteCommentById = DeleteCommentAction(
                commentsViewModel,
                currentComment
            )
        )
    }
}
