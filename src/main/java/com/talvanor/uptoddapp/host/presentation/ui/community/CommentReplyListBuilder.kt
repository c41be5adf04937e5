/*
 * Fills a LazyListScope with the rows of a reply thread, in a fixed order. First comes a card for
 * the comment being replied to, if there is one. Then come replies from the local
 * commentReplyEvent list, and then paged replies from LazyPagingItems, leaving out any whose id is
 * in deletedComment. Shimmer placeholders or a "No replies" label follow, chosen from the paging
 * refresh and append load states, and a spacer closes the list. Every row is added on each invoke,
 * so the list shows the State values as they are at that call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityFeedsViewModel
import com.talvanor.uptoddapp.host.utils.setLogCat

/**
 * Builds the body of the reply LazyColumn: optional card of the comment being replied to,
 * locally added replies, paged replies, then loading / empty-state items and a bottom spacer.
 */
internal class CommentReplyListBuilder(
    private val commentReply: LazyPagingItems<FirstComment>,
    private val replyComment: State<FirstComment?>,
    private val commentsViewModel: CommentViewModel,
    private val navController: NavController,
    private val feedsViewModel: CommunityFeedsViewModel,
    private val commentReplyEvent: State<List<FirstComment>>,
    private val commentUserId: MutableState<String>,
    private val isReplySecretly: MutableState<Boolean>,
    private val replyQuery: MutableState<String>,
    private val deletedComment: State<List<String>>,
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
    /**
     * Rows appear in the order the item calls run below, so moving a block moves its rows on
     * screen.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // When there is no comment being replied to, the header card is left out. This header card
        // gets no commentUserId or reply-input state, while the paged cards do.
        replyCommentOf(replyComment)?.let {
            lazyColumn.item {
                ReplyCommentCard(
                    data = it,
                    commentsViewModel = commentsViewModel,
                    navController = navController,
                    feedsViewModel = feedsViewModel
                )
            }
        }

        // Read once into a local, so the row count and the lookups by index inside the item lambda
        // use the same list.
        val commentReplyEventOf = commentReplyEventOf(commentReplyEvent)
        // These rows have no key, so Compose tracks them by position.
        lazyColumn.items(commentReplyEventOf.size) { index ->
            val data = commentReplyEventOf[index]
            ReplyEventCard(
                data = data,
                commentsViewModel = commentsViewModel,
                commentUserId = commentUserId,
                isReplySecretly = isReplySecretly,
                replyQuery = replyQuery,
                navController = navController,
                feedsViewModel = feedsViewModel
            )
        }

        // Keyed by reply id. Compose rejects a key used twice in one list, so ids must be unique
        // across all loaded pages.
        lazyColumn.items(
            count = commentReply.itemCount,
            key = commentReply.itemKey(key = { it.id })
        ) { index ->
            val data = commentReply[index] ?: return@items
            // A deleted reply still takes its slot and key but draws nothing. Indexing into
            // commentReply above is also what lets paging load further pages.
            if (deletedComment.value.contains(data.id))
                return@items
            ReplyCommentCard(
                data = data,
                commentsViewModel = commentsViewModel,
                navController = navController,
                feedsViewModel = feedsViewModel,
                commentUserId = commentUserId,
                isReplySecretly = isReplySecretly,
                replyQuery = replyQuery
            )
        }

        // Refresh state: Loading adds two shimmer rows, Error adds nothing and NotLoading only
        // logs.
        when (commentReply.loadState.refresh) {
            is LoadState.Loading -> {
                setLogCat("TAG_COMMUNITY_LOADING", "Refresh LOADING IN..")
                if (!(commentReply.loadState.refresh as LoadState.Loading).endOfPaginationReached) {
                    // Two placeholder rows while the first page or a refresh is loading.
                    lazyColumn.items(count = 2) {
                        ShimmerComment()
                    }
                }
            }
            is LoadState.Error -> {}
            is LoadState.NotLoading -> {
                setLogCat(
                    "TAG_COMMUNITY_NOT_LOADING",
                    "Refresh NOT LOADING end of pagination reached ${(commentReply.loadState.refresh as LoadState.NotLoading).endOfPaginationReached}"
                )
            }
        }
        // Append state covers loading the next page after the rows already shown.
        when (commentReply.loadState.append) {
            is LoadState.Loading -> {
                setLogCat("TAG_COMMUNITY_LOADING", " append LOADING IN..")
                if (!(commentReply.loadState.append as LoadState.Loading).endOfPaginationReached) {
                    // One placeholder row at the end while the next page loads.
                    lazyColumn.items(count = 1) {
                        ShimmerComment()
                    }
                }
            }
            is LoadState.Error -> {}
            is LoadState.NotLoading -> {
                setLogCat(
                    "TAG_COMMUNITY_NOT_LOADING",
                    "append NOT_LOADING state ${(commentReply.loadState.append as LoadState.NotLoading).endOfPaginationReached}?"
                )

                // The label needs all three conditions. For example, with 0 paged replies but 1
                // locally added reply it is not shown. Deleted replies still count in itemCount,
                // so if every paged reply was deleted the label also stays hidden.
                if ((commentReply.loadState.append as LoadState.NotLoading).endOfPaginationReached &&
                    commentReply.itemCount <= 0 && commentReplyEventOf(commentReplyEvent).isEmpty()) {
                    lazyColumn.item {
                        Text("No replies", color = Color.LightGray, fontSize = 14.sp)
                    }
                }
            }
        }
        // Always added last, whatever the load states are.
        lazyColumn.item {
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}
