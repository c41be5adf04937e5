/*
 * Helpers for the community Q&A list. One suspend function scrolls to the top whenever a refresh
 * starts. One composable draws the loading shimmer. Another reuses the feed's post card for a
 * question. That card's callbacks are mapped onto onPostClicked with a kind string and the post
 * id. Its menu and feature handlers are built from a shared CommentViewModel.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.size.Size
import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.FeedsPost
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.GetItemShimmerCommunity
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityQnAViewModel

/** A pull to refresh brings the list back to its top. */
internal suspend fun communityQnAScreenPartOne(model: CommunityQnAViewModel, lazyState: LazyListState) {
    // collect does not return while the flow is active, so the caller must run this in a coroutine
    // of its own. Each true value jumps to item 0 without animation, and false values are ignored.
    model.isRefreshing.collect { if (it) lazyState.scrollToItem(0) }
}

/** The placeholder row while questions load. */
@Composable
internal fun SampleExpertsCard() {
    GetItemShimmerCommunity(true)
}

/**
 * One question of the Q&A list, drawn as the feed draws a post; a tap on it opens the post
 * ("query"), a tap on its writer opens their profile ("account").
 */
@Composable
internal fun CommunityViewPostScreen(
    post: FeedData,
    size: Size,
    updateLikes: (Boolean, String) -> Unit,
    onPostClicked: (String, String, String) -> Unit,
    onCommentClick: (String, Int) -> Unit,
    onCommentSent: (String, String) -> Unit,
    onBadgeClick: (String) -> Unit,
    onShare: (String, FeedData) -> Unit
) {
    // viewModel() returns the owner's one instance, so every question row uses the same
    // CommentViewModel.
    val commentViewModel = viewModel<CommentViewModel>()
    val context = LocalContext.current
    // A missing id becomes "", and that value is still passed to every callback.
    val postId = post.id ?: ""
    // A tap on the card or on its media opens the post with postId passed twice. The writer tap
    // passes the value the card gives as the third argument instead. A null commentCount is sent
    // as 0, and the poll callbacks do nothing here.
    Box(Modifier.clickable { onPostClicked("query", postId, postId) }) {
        FeedsPost(
            feed = post,
            shouldPaddingRequired = false,
            onPostClick = { onPostClicked("account", postId, it) },
            onMediaClick = { _, _ -> onPostClicked("query", postId, postId) },
            onLikeClick = { _, isAdd -> updateLikes(isAdd, postId) },
            onCommentClick = { onCommentClick(postId, post.commentCount ?: 0) },
            currentUserId = commentViewModel.getUserID(),
            isCurrentUserAdmin = commentViewModel.isAdmin(commentViewModel.getUserID()),
            onFeatureClick = PostDetailsClickHandler(context, null),
            // The post's own menu, as the view-post screen handles it.
            optionsClick = ViewPostMenuHandler(post, commentViewModel, context),
            onShareClick = { onShare(postId, it) },
            onExpandPollClicked = { _, _ -> },
            onSendVote = { _, _ -> }
        )
    }
}
