/*
 * Builds the rows of the comment bottom sheet's lazy lists: paged top-level comments, the parent
 * comment heading a replies view, and replies posted in the sheet. Each row is one
 * CommunityCommentScreen whose callbacks are small action objects built per item, so each callback
 * already holds the comment it acts on. Likes, deletes and reply selection go to the shared
 * CommentViewModel, while edit actions copy the comment into MutableState objects owned by the
 * caller.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.lineColorLine
import com.talvanor.uptoddapp.host.presentation.theme.pgIndicatorTrackLightRedColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.CommunityCommentScreen
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

/**
 * One instance serves every paged row, so all rows share the same three edit states; pressing edit
 * on any comment overwrites whatever the previous one left there.
 */
internal class CommentItemContent(
    private val data: LazyPagingItems<FirstComment>,
    private val communityViewModel: CommentViewModel,
    private val onProfileClick: (String) -> Unit,
    private val deletedCommentState: State<List<String>>,
    private val commentUserIdState: MutableState<String>,
    private val isMsgSecretlyState: MutableState<Boolean>,
    private val chatQueryState: MutableState<String>,
    private val navHostController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Indexing LazyPagingItems returns null for an item not loaded yet and also tells the
        // pager which index is shown, which can start loading the next page; a null item draws
        // nothing.
        val response = data[index]
        // Comments deleted locally are hidden until the paging source refreshes
        if (response != null && !deletedCommentState.value.contains(response.id)) {
            // Each callback is created anew on every recomposition and bound to this response;
            // commentAction3 and commentAction4 both store the comment with updateReply and then
            // open ViewCommentScreen.
            CommunityCommentScreen(
                postId = null,
                comment = response,
                userID = communityViewModel.getUserID(),
                isComment = true,
                replyMode = false,
                commentAction1 = AddCommentReactionAction(
                    communityViewModel = communityViewModel,
                    comments = response
                ),
                commentAction2 = InitCommentStateAction2(
                    comments = response,
                    commentUserIdState = commentUserIdState,
                    isMsgSecretlyState = isMsgSecretlyState,
                    chatQueryState = chatQueryState
                ),
                commentAction3 = ReplyNavigationAction(
                    communityViewModel = communityViewModel,
                    comments = response,
                    navHostController = navHostController
                ),
                commentAction4 = ReplyNavigationAction2(
                    communityViewModel = communityViewModel,
                    comments = response,
                    navHostController = navHostController
                ),
                profileImageNavigation = onProfileClick,
                commentDelete = DeleteCommentAction(
                    communityViewModel = communityViewModel,
                    comments = response
                )
            )
        }
    }
}

/**
 * The comment whose replies are shown, at the top of the replies screen; it is drawn as someone
 * else's comment, so it has no edit or delete menu here.
 */
internal class CommentReplyHeader(
    private val comment: FirstComment,
    private val onProfileClick: (String) -> Unit,
    private val communityViewModel: CommentViewModel,
    private val navHostController: NavHostController
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Tints the header with lineColorLine at 20% alpha to set it apart from the replies below.
        Box(modifier = Modifier.background(lineColorLine.copy(0.2f)), contentAlignment = Alignment.TopStart) {
            // Arguments are positional: no post id, the fixed user id "xx", isComment and
            // replyMode both false; only the like callback and profile navigation are live, and
            // the four other slots receive EmptyCommentAction.
            CommunityCommentScreen(
                null, comment, "xx", false, false,
                AddCommentReactionAction(communityViewModel, comment),
                EmptyCommentAction, EmptyCommentAction, EmptyCommentAction,
                onProfileClick, EmptyCommentAction
            )
        }
        // A divider separates the header from the reply rows.
        horizontalLine(0, 0, 0, 0, 6, pgIndicatorTrackLightRedColor)
    }
}

/** A reply posted in this sheet, shown before the paged replies; the writer can edit or delete it. */
internal class CommentReplyItem(
    private val items: List<FirstComment>,
    private val communityViewModel: CommentViewModel,
    private val onProfileClick: (String) -> Unit,
    private val commentUserID: MutableState<String>,
    private val isReplySecretly: MutableState<Boolean>,
    private val replyQuery: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items, so the caller must iterate over this same list.
        val comment = items[index]
        Box(modifier = Modifier.padding(start = 16.dp), contentAlignment = Alignment.TopStart) {
            // Drawn with isComment and replyMode both true and the id from getUserID; the like
            // handler gets this row's index, edit fills the reply states, both navigation slots do
            // nothing, and delete goes through DeleteReplyAction.
            CommunityCommentScreen(
                null, comment, communityViewModel.getUserID(), true, true,
                ReplyReactionHandler(communityViewModel, comment, index),
                InitCommentStateAction(comment, commentUserID, isReplySecretly, replyQuery),
                NoOpCommentAction, NoOpCommentAction2,
                onProfileClick,
                DeleteReplyAction(communityViewModel, comment)
            )
        }
    }
}
