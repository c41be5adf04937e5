/*
 * Builds the lazy list for a single-post view. The list has a header row and a post detail row,
 * then loading placeholders, an empty-comments row, or comment and reply rows, and finally a
 * closing row. Which rows appear is decided on every call from the post data state, the error text
 * and the comment list state. The states and view models passed in go on to the row builders, so
 * that their callbacks can update the shared comment input, the secret flag and navigation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.domain.model.community.post.FetchSinglePostResponse
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.domain.model.community.post.PollDetails
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ShareFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityFeedsViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

import kotlin.Pair
import kotlin.Unit

internal class ViewPostListContent(
    val navController: NavController?,
    val commentsViewModel: CommentViewModel,
    val postData: State<FetchSinglePostResponse?>,
    val error: MutableState<String>,
    val feedsViewModel: CommunityFeedsViewModel,
    val context: Context,
    val shareFeatureViewModel: ShareFeatureViewModel,
    val showViewPostPoll: MutableState<Boolean>,
    val pollData: MutableState<Pair<String, PollDetails?>>,
    val commentEvent: State<List<FirstComment>>,
    val commentUserId: MutableState<String>,
    val isMsgSecretly: MutableState<Boolean>,
    val chatQuery: MutableState<String>,
    val navHostController: NavHostController
) : Function1<LazyListScope, Unit> {
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.item { ViewPostHeaderContent(navController)(this) }
        LazyColumn.item { ViewPostDetailContent(commentsViewModel, postData, error, navController, feedsViewModel, context, shareFeatureViewModel, showViewPostPoll, pollData)(this) }
        // Placeholder rows while the post is still loading and no error is shown
        if (postData.value == null) {
            // Three placeholders appear only while checkUserInput reports the error text as empty;
            // once there is an error, only the header and detail rows remain.
            if (checkUserInput(error.value)) {
                LazyColumn.items(3, itemContent = ViewPostScreenLambda9)
            }
        }
        if (postData.value != null) {
            // A loaded post whose data, comments or list is null or empty gets one empty-state row
            // instead of comment rows.
            if (postData.value?.data?.comments.isNullOrEmpty()) {
                LazyColumn.item(content = ViewPostScreenLambda5)
            } else {
                // Comment rows come from commentEvent, which is a separate state from the post's
                // comments, so the two row counts can differ. Keys and content types are null.
                val commentList = commentEvent.value
                LazyColumn.items(commentList.size, null, { null }) { ViewPostCommentRows(commentList, commentsViewModel, commentUserId, isMsgSecretly, chatQuery, navController)(this, it) }
                // Reply rows use the post's own comments; the elvis fallback keeps the count at
                // zero if data became null.
                val replyList = postData.value?.data?.comments ?: emptyList()
                LazyColumn.items(replyList.size, null, { null }) { ViewPostReplyRows(replyList, commentsViewModel, commentUserId, isMsgSecretly, chatQuery, navHostController, navController)(this, it) }
            }
            // This closing row is added for every loaded post, with or without comments.
            LazyColumn.item(content = ViewPostScreenLambda6)
        }
    }
}
