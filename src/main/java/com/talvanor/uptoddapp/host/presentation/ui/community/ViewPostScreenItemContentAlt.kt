/*
 * Renders one comment row of a lazy list, as the non-Alt variant does, but writes its callbacks
 * inline: reactions, deletes and replies go to the comment view model, more options copies the
 * comment into shared edit state, and user taps navigate to a community user screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.CommunityCommentScreen
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * Takes a NavHostController for the reply screen and a separate nullable NavController for user
 * navigation.
 */
internal class ViewPostScreenItemContentAlt(
    private val items: List<Any?>,
    private val commentsViewModel: CommentViewModel,
    private val commentUserID: MutableState<String>,
    private val isMsgSecretly: MutableState<Boolean>,
    private val chatQuery: MutableState<String>,
    private val navHostController: NavHostController,
    private val navController: NavController?
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The item must be a non-null FirstComment, or the cast throws.
        val currentComment = items[index] as FirstComment
        // More options stores the comment's id and text, with empty strings in place of nulls, and
        // marks it secret only when isAnonymous equals 1, so 0 or null gives false; reply and
        // dismiss both set the comment as the reply target before navigating.
        CommunityCommentScreen(
            currentComment = currentComment,
            userId = commentsViewModel.userID,
            showReactions = true,
            onLikeUnLikeClick = { isLike: Boolean ->
                commentsViewModel.addCommentReaction(
                    comment = currentComment,
                    flg = isLike
                )
            },
            onMoreOptionsClick = {
                commentUserID.value = currentComment.id.orEmpty()
                isMsgSecretly.value = currentComment.isAnonymous == 1
                chatQuery.value = currentComment.content.orEmpty()
            },
            onReplyClick = {
                commentsViewModel.updateReply(currentComment)
                navHostController.navigate(Comment_Reply_Screen)
            },
            onDismissReply = {
                commentsViewModel.updateReply(currentComment)
                navHostController.navigate(Comment_Reply_Screen)
            },
            onPostUserListItemClick = { userID: String ->
                val userNavUrl = AppFeatureNavigation(
                    feature = "COMMUNITY_USER",
                    itemID = userID,
                    navController = navController
                )
                if (!userNavUrl.checkUserInput() && navController != null) {
                    // Runs only when checkUserInput returns false and a NavController was given;
                    // the null check lets the call go through without a safe call.
                    navController.safeNavigation(userNavUrl)
                }
            },
            deleteCommentById = {
                commentsViewModel.deleteComment(
                    currentComment.id.orEmpty()
                )
            }
        )
    }
}
