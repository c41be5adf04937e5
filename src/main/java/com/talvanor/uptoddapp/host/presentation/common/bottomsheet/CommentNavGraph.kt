/*
 * Registers the two comment destinations on a navigation graph: the main comment list under
 * MainCommentScreen and the replies view under ViewCommentScreen. It implements Function1 over
 * NavGraphBuilder, so an instance can be passed wherever a graph-building lambda is expected. Each
 * destination gets its own content object built from the fields held here. The same
 * CommentViewModel, NavHostController, commentUserID, deletedComment, context and postID objects
 * go to both screens, so a value written to commentUserID on one screen is what the other screen
 * reads.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.paging.compose.LazyPagingItems
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

internal class CommentNavGraph(
    private val navHostController: NavHostController,
    private val communityViewModel: CommentViewModel,
    private val comment: LazyPagingItems<FirstComment>,
    private val commentEvent: State<List<FirstComment>>,
    private val onProfileClick: (String) -> Unit,
    private val commentUserID: MutableState<String>,
    private val isMsgSecretly: MutableState<Boolean>,
    private val chatQuery: MutableState<String>,
    private val deletedComment: State<List<String>>,
    private val showShareSecretlyComment: MutableState<Boolean>,
    private val context: Context,
    private val postID: String,
    private val commentReply: LazyPagingItems<FirstComment>,
    private val replyComment: State<FirstComment?>,
    private val commentReplyEvent: State<List<FirstComment>>,
    private val isReplySecretly: MutableState<Boolean>,
    private val replyQuery: MutableState<String>,
    private val showShareSecretlyReplies: MutableState<Boolean>
) : Function1<NavGraphBuilder, Unit> {

    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // The main screen receives the top-level paging source, the locally added comments and the
        // comment-side input states (isMsgSecretly, chatQuery, showShareSecretlyComment).
        navGraphBuilder.composable(MainCommentScreen, content = CommentMainScreenContent(this.communityViewModel, this.comment, this.commentEvent, this.onProfileClick, this.commentUserID, this.isMsgSecretly, this.chatQuery, this.deletedComment, this.navHostController, this.showShareSecretlyComment, this.context, this.postID))
        // The replies screen receives the reply paging source, the replied-to comment and its own
        // reply input states, kept apart from the main screen's so typing in one does not change
        // the other.
        navGraphBuilder.composable(ViewCommentScreen, content = CommentRepliesScreenContent(this.navHostController, this.commentReply, this.replyComment, this.onProfileClick, this.communityViewModel, this.commentReplyEvent, this.commentUserID, this.isReplySecretly, this.replyQuery, this.deletedComment, this.showShareSecretlyReplies, this.context, this.postID))
    }
}
