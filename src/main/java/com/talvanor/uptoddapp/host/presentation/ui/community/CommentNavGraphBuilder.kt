/*
 * Adds the parent-comment screen and the comment-reply screen to a NavGraphBuilder, and is itself
 * the function a NavHost builder lambda can take. The caller creates the view models, Compose
 * State holders, the paged reply list and the post id, and this class only passes them through.
 * Several of them go to both screens as the same instances: commentsViewModel, feedsViewModel,
 * commentUserId, context, both navigation controllers and postID. A value one screen writes into
 * commentUserId is therefore what the other screen reads. The remaining state is split, with
 * comment-input state going to the parent screen and reply-input state going to the reply screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.paging.compose.LazyPagingItems

import com.talvanor.uptoddapp.host.domain.model.community.post.FetchSinglePostResponse
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.domain.model.community.post.PollDetails
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ShareFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityFeedsViewModel

/**
 * Registers the parent-comment screen and the comment-reply screen in the nested NavHost.
 */
internal class CommentNavGraphBuilder(
    private val commentsViewModel: CommentViewModel,
    private val commentUserId: MutableState<String>,
    private val scrollState: LazyListState,

    private val navController: NavController?,
    private val postData: State<FetchSinglePostResponse?>,
    private val error: MutableState<String>,
    private val feedsViewModel: CommunityFeedsViewModel,
    private val context: Context,
    private val shareFeatureViewModel: ShareFeatureViewModel,
    private val showViewPostPoll: MutableState<Boolean>,
    private val pollData: MutableState<Pair<String, PollDetails?>>,
    private val commentEvent: State<List<FirstComment>>,
    private val isMsgSecretly: MutableState<Boolean>,
    private val chatQuery: MutableState<String>,
    private val navHostController: NavHostController,
    private val isFocusComment: MutableState<Boolean>,
    private val postID: String,
    private val commentReply: LazyPagingItems<FirstComment>,
    private val replyComment: State<FirstComment?>,
    private val commentReplyEvent: State<List<FirstComment>>,
    private val isReplySecretly: MutableState<Boolean>,
    private val replyQuery: MutableState<String>,
    private val deletedComment: State<List<String>>,
    private val isFocusCommentReply: MutableState<Boolean>,
) : (NavGraphBuilder) -> Unit {
    /**
     * Each destination lambda passes the held State objects themselves rather than their current
     * values, so a screen reads whatever the holders contain when it composes, not what they held
     * when the graph was built.
     */
    override fun invoke(navHost: NavGraphBuilder) {
        // Destination keyed by the Post_Parent_Comment_Screen route.
        navHost.composable(Post_Parent_Comment_Screen) {
            // Gets the post-level state: the list scroll position, the comment input text, its
            // secret flag and focus flag, locally added comments, and the poll dialog flag and
            // data.
            PostParentCommentScreen(
                commentsViewModel = commentsViewModel,
                commentUserId = commentUserId,
                scrollState = scrollState,
                postData = postData,
                error = error,
                feedsViewModel = feedsViewModel,

                context = context,
                shareFeatureViewModel = shareFeatureViewModel,
                showViewPostPoll = showViewPostPoll,
                pollData = pollData,
                commentEvent = commentEvent,
                isMsgSecretly = isMsgSecretly,
                chatQuery = chatQuery,
                navController = navController,
                navHostController = navHostController,
                isFocusComment = isFocusComment,
                postID = postID
            )
        }
        // Destination keyed by the Comment_Reply_Screen route.
        navHost.composable(Comment_Reply_Screen) {
            // Gets the reply-level state: the paged replies, the comment being replied to, locally
            // added replies, deleted ids and the reply input's text, secret flag and focus flag.
            CommentReplyScreen(
                navHostController = navHostController,
                commentReply = commentReply,
                replyComment = replyComment,
                commentsViewModel = commentsViewModel,
                navController = navController,
                feedsViewModel = feedsViewModel,
                commentReplyEvent = commentReplyEvent,
                commentUserId = commentUserId,
                isReplySecretly = isReplySecretly,
                replyQuery = replyQuery,
                deletedComment = deletedComment,
                isFocusCommentReply = isFocusCommentReply,

                context = context,
                postID = postID
            )
        }
    }
}
