/*
 * Gives the view-post screen its pieces under the names its other code uses. Type aliases rename
 * handlers and row contents, and forwarding functions pass the screen's shared states on
 * unchanged. The inner NavHost has two routes, the post with its comments and one comment's
 * replies, both built from the same shared states. Each screen composable reads its
 * NavBackStackEntry from LocalViewModelStoreOwner and casts it, so it must be called inside a
 * destination of that NavHost, or the cast throws. The comment composer and poll sheet are driven
 * by MutableState fields that these functions flip or hand to SendCommentAction.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import com.talvanor.uptoddapp.host.domain.model.community.post.FetchSinglePostResponse
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.domain.model.community.post.PollDetails
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.CommentRepliesScreenContent
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.InitCommentStateAction
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.NoOpCommentAction
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.NoOpCommentAction2
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.SendCommentAction
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ShareFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityFeedsViewModel

// The view-post screen's pieces that its files call under other names or that stand nowhere.

// The post's callbacks (ViewPostFeedItem) under the names its call uses.
internal typealias FeedUserProfileAction = ViewPostProfileNavigation
/**
 * An alias is the same type, so constructing FeedItemAction calls ViewPostReelNavigation's
 * constructor.
 */
internal typealias FeedItemAction = ViewPostReelNavigation
/**
 * The reaction handler keeps its behaviour under the new name. Only the call site's name changes.
 */
internal typealias FeedPostToggleAction = ViewPostReactionHandler
/**
 * Stands where the post's call needs a callback that does nothing.
 */
internal typealias FeedPostNoOpAction = ViewPostEmptyAction
/**
 * A feature tap goes through ViewPostDetailsHandler.
 */
internal typealias FeatureDetailsAction = ViewPostDetailsHandler
/**
 * The post's comment action is the same handler that opens the post's menu.
 */
internal typealias PostCommentAction = ViewPostMenuHandler
/**
 * Sharing goes through ViewPostShareHandler.
 */
internal typealias FeedDataShareAction = ViewPostShareHandler

// The list's rows (ViewPostListContent): the back arrow, the post, the comments posted here and the
// post's own comments.
internal typealias ViewPostHeaderContent = ViewPostBackArrow
/**
 * The post itself is drawn by the same ViewPostFeedItem that supplies the callbacks above.
 */
internal typealias ViewPostDetailContent = ViewPostFeedItem
/**
 * These are the comments posted during this visit, drawn before the post's fetched comments.
 */
internal typealias ViewPostCommentRows = ViewPostScreenItemContent
/**
 * These are the post's own comments, drawn by the alternate item content.
 */
internal typealias ViewPostReplyRows = ViewPostScreenItemContentAlt

// A comment row's actions, as the comment sheet's rows have them.
internal typealias ResetCommentFields = InitCommentStateAction
/**
 * Both no-op actions stand where a row expects a reply or dismiss callback that does nothing here.
 */
internal typealias NoOpReply = NoOpCommentAction
/**
 * This is a second no-op type, kept apart from NoOpReply where a row takes a different callback
 * shape.
 */
internal typealias NoOpDismiss = NoOpCommentAction2
/**
 * The target is fully qualified because it has the same simple name in another package. Importing
 * it would clash with this alias, which is declared in this package.
 */
internal typealias CommentReactionHandler = com.talvanor.uptoddapp.host.presentation.common.bottomsheet.CommentReactionHandler
/**
 * This is qualified for the same reason as CommentReactionHandler.
 */
internal typealias DeleteCommentAction = com.talvanor.uptoddapp.host.presentation.common.bottomsheet.DeleteCommentAction

/** The signed-in member's community id, as the rows compare it with a comment's author. */
internal val CommentViewModel.userID: String get() = getUserID()

/** The signed-in member's community id, as the profile navigation compares it with a profile's. */
internal val CommunityFeedsViewModel.userIDs: String get() = getUserIDs()

/** Opens a comment author's community profile, when there is a controller to open it with. */
internal typealias NavigateCommunityUser = CommunityUserNavigation

/** The post screen's two routes in its inner NavHost. */
internal fun NavGraphBuilder.postParentCommentGraph(
    commentsViewModel: CommentViewModel,
    commentUserId: MutableState<String>,
    scrollState: LazyListState,
    navController: NavController?,
    postData: State<FetchSinglePostResponse?>,
    error: MutableState<String>,
    feedsViewModel: CommunityFeedsViewModel,
    context: Context,
    shareFeatureViewModel: ShareFeatureViewModel,
    showViewPostPoll: MutableState<Boolean>,
    pollData: MutableState<Pair<String, PollDetails?>>,
    commentEvent: State<List<FirstComment>>,
    isMsgSecretly: MutableState<Boolean>,
    chatQuery: MutableState<String>,
    navHostController: NavHostController,
    isFocusComment: MutableState<Boolean>,
    postID: String,
    commentReply: LazyPagingItems<FirstComment>,
    replyComment: State<FirstComment?>,
    commentReplyEvent: State<List<FirstComment>>,
    isReplySecretly: MutableState<Boolean>,
    replyQuery: MutableState<String>,
    deletedComment: State<List<String>>,
    isFocusCommentReply: MutableState<Boolean>,
) = CommentNavGraphBuilder(
    commentsViewModel, commentUserId, scrollState, navController, postData, error, feedsViewModel, context,
    shareFeatureViewModel, showViewPostPoll, pollData, commentEvent, isMsgSecretly, chatQuery, navHostController,
    isFocusComment, postID, commentReply, replyComment, commentReplyEvent, isReplySecretly, replyQuery,
    deletedComment, isFocusCommentReply
)(this)

/** The inner NavHost's entry being shown. */
@Composable
private fun currentEntry() = LocalViewModelStoreOwner.current as NavBackStackEntry

/** The post with its comments and the comment composer. */
@Composable
internal fun AnimatedContentScope.PostParentCommentScreen(
    commentsViewModel: CommentViewModel,
    commentUserId: MutableState<String>,
    scrollState: LazyListState,
    postData: State<FetchSinglePostResponse?>,
    error: MutableState<String>,
    feedsViewModel: CommunityFeedsViewModel,
    context: Context,
    shareFeatureViewModel: ShareFeatureViewModel,
    showViewPostPoll: MutableState<Boolean>,
    pollData: MutableState<Pair<String, PollDetails?>>,
    commentEvent: State<List<FirstComment>>,
    isMsgSecretly: MutableState<Boolean>,
    chatQuery: MutableState<String>,
    navController: NavController?,
    navHostController: NavHostController,
    isFocusComment: MutableState<Boolean>,
    postID: String,
) = ViewPostScreenContent(
    commentsViewModel, commentUserId, scrollState, navController, postData, error, feedsViewModel, context,
    shareFeatureViewModel, showViewPostPoll, pollData, commentEvent, isMsgSecretly, chatQuery, navHostController,
    isFocusComment, postID
)(this, currentEntry())

/** One comment with its replies and the reply composer, as the comment sheet shows them. */
@Composable
internal fun AnimatedContentScope.CommentReplyScreen(
    navHostController: NavHostController,
    commentReply: LazyPagingItems<FirstComment>,
    replyComment: State<FirstComment?>,
    commentsViewModel: CommentViewModel,
    navController: NavController?,
    feedsViewModel: CommunityFeedsViewModel,
    commentReplyEvent: State<List<FirstComment>>,
    commentUserId: MutableState<String>,
    isReplySecretly: MutableState<Boolean>,
    replyQuery: MutableState<String>,
    deletedComment: State<List<String>>,
    isFocusCommentReply: MutableState<Boolean>,
    context: Context,
    postID: String,
) = CommentRepliesScreenContent(
    navHostController, commentReply, replyComment, ViewPostProfileNavigation(navController, feedsViewModel),
    commentsViewModel, commentReplyEvent, commentUserId, isReplySecretly, replyQuery, deletedComment,
    isFocusCommentReply, context, postID
)(this, currentEntry())

/** The post screen's list: the post, then its comments. */
internal fun LazyListScope.postDetailsItems(
    navController: NavController?,
    commentsViewModel: CommentViewModel,
    postData: State<FetchSinglePostResponse?>,
    error: MutableState<String>,
    feedsViewModel: CommunityFeedsViewModel,
    context: Context,
    shareFeatureViewModel: ShareFeatureViewModel,
    showViewPostPoll: MutableState<Boolean>,
    pollData: MutableState<Pair<String, PollDetails?>>,
    commentEvent: State<List<FirstComment>>,
    commentUserId: MutableState<String>,
    isMsgSecretly: MutableState<Boolean>,
    chatQuery: MutableState<String>,
    navHostController: NavHostController,
) = ViewPostListContent(
    navController, commentsViewModel, postData, error, feedsViewModel, context, shareFeatureViewModel,
    showViewPostPoll, pollData, commentEvent, commentUserId, isMsgSecretly, chatQuery, navHostController
)(this)

/** The composer's send button: adds the comment, or saves the one chosen for editing. */
internal fun commentSubmitClick(
    context: Context,
    commentsViewModel: CommentViewModel,
    postID: String,
    chatQuery: MutableState<String>,
    commentUserId: MutableState<String>,
    isMsgSecretly: MutableState<Boolean>,
): () -> Unit = SendCommentAction(context, commentsViewModel, postID, chatQuery, commentUserId, isMsgSecretly)

/** The "comment secretly" row's tap: flips the choice. */
internal fun clickedWithoutRipple(isMsgSecretly: MutableState<Boolean>): () -> Unit =
    { isMsgSecretly.value = !isMsgSecretly.value }

/** Shows the post's load errors in the screen's error text. */
internal suspend fun fetchPostError(feedsViewModel: CommunityFeedsViewModel, error: MutableState<String>) =
    ViewPostErrorCollector(feedsViewModel, error).collect()

/** The poll sheet's dismissal. */
internal fun onPollDismiss(isOpen: MutableState<Boolean>) = HideViewPostPollAction(isOpen)()

/**
 * The poll sheet reads this state. Writing true shows the sheet and false hides it, like
 * onPollDismiss.
 */
internal fun writeShowViewPostPoll(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
