/*
 * Fills a lazy list for the replies view, in order: an optional header, then replies added this
 * session, then paged replies, then load-state rows, then one closing item. It reads replyComment,
 * commentReplyEvent and the paging load states through their values, so each run of the list
 * content reflects their current values. Each row is built by a separate content object that
 * receives the shared view model, profile callback and reply input states, so actions taken from a
 * row can update the same input fields. Error load states add no rows.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ComposableSingletonsCommentBottomSheetScreenKt as ComposableSingletons

internal class CommentRepliesListContent(
    private val commentReply: LazyPagingItems<FirstComment>,
    private val replyComment: State<FirstComment?>,
    private val onProfileClick: (String) -> Unit,
    private val communityViewModel: CommentViewModel,
    private val navHostController: NavHostController,
    private val commentReplyEvent: State<List<FirstComment>>,
    private val commentUserID: MutableState<String>,
    private val isReplySecretly: MutableState<Boolean>,
    private val replyQuery: MutableState<String>,
    private val deletedComment: State<List<String>>
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        // Read into a local so the null check and the header use the same value; with no replied
        // comment there is no header.
        val repliedComment = this.replyComment.value
        if (repliedComment != null) {
            lazyListScope.item(null, null) { CommentReplyHeader(repliedComment, onProfileClick, communityViewModel, navHostController)(this) }
        }
        // Replies added during this session, shown above the paged replies
        val commentReplyList = this.commentReplyEvent.value
        // Index-based keys (null) with a content type taken from CommentItemContentType; one row
        // per locally added reply.
        lazyListScope.items(commentReplyList.size,
          null,
          { CommentItemContentType(commentReplyList)(it) }) {
          CommentReplyItem(commentReplyList, communityViewModel, onProfileClick, commentUserID, isReplySecretly, replyQuery)(this, it) }
        val pagedReplies = this.commentReply
        // Paged rows use itemKey with CommentIdSelector for keys, and deletedComment is handed to
        // each row so it can reflect removals made earlier.
        lazyListScope.items(pagedReplies.itemCount, pagedReplies.itemKey(CommentIdSelector)) { CommentPagingItem(pagedReplies, deletedComment, communityViewModel, onProfileClick, commentUserID, isReplySecretly, replyQuery)(this, it) }
        val refresh = pagedReplies.loadState.refresh
        // An Error refresh adds no loading rows and logs nothing.
        if (refresh !is LoadState.Error) {
            if (refresh is LoadState.Loading) {
                setLogCat("TAG_COMMUNITY_LOADING", "Refresh LOADING IN..")
                if (!refresh.endOfPaginationReached) {
                    // Two extra rows are added while the first page is loading.
                    lazyListScope.items(2, itemContent = ComposableSingletons.lambda_8)
                }
            } else if (refresh is LoadState.NotLoading) {
                setLogCat("TAG_COMMUNITY_NOT_LOADING", "Refresh NOT LOADING end of pagination reached ${refresh.endOfPaginationReached}")
            }
        }
        val append = pagedReplies.loadState.append
        if (append !is LoadState.Error) {
            if (append is LoadState.Loading) {
                setLogCat("TAG_COMMUNITY_LOADING", " append LOADING IN..")
                if (!append.endOfPaginationReached) {
                    // One extra row is added while a further page is loading.
                    lazyListScope.items(1, itemContent = ComposableSingletons.lambda_9)
                }
            } else if (append is LoadState.NotLoading) {
                setLogCat("TAG_COMMUNITY_NOT_LOADING", "append NOT_LOADING state ${append.endOfPaginationReached}?")
                // Nothing loaded and nothing added locally: show the empty state
                if (append.endOfPaginationReached && pagedReplies.itemCount <= 0 && commentReplyEvent.value.isEmpty()) {
                    lazyListScope.item(null,
                      null,
                      ComposableSingletons.lambda_10)
                }
            }
        }
        // Added on every run, whatever the load states are.
        lazyListScope.item(null,
          null,
          ComposableSingletons.lambda_11)
    }
}
