/*
 * Draws one row of a paged, lazily listed comment thread, and draws nothing while the row's page
 * is unloaded or once the comment's id appears in the deleted list. A visible comment is handed to
 * CommunityCommentScreen, which gets the view model's user id, reaction handling and deletion. It
 * also receives three caller-owned mutable states that the reply action seeds from this comment.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.CommunityCommentScreen
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

/**
 * The three MutableState fields are shared with the caller, so writes made by the reply action are
 * visible wherever those same instances are read.
 */
internal class CommentPagingItem(
    private val data: LazyPagingItems<FirstComment>,
    private val deletedComment: State<List<String>>,
    private val communityViewModel: CommentViewModel,
    private val onProfileClick: (String) -> Unit,
    private val commentUserID: MutableState<String>,
    private val isReplySecretly: MutableState<Boolean>,
    private val replyQuery: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, position: Int) {
        // Indexing LazyPagingItems also tells Paging which rows are in use, which is what lets it
        // fetch more pages; a placeholder that has not loaded yet is null, so the row stays empty.
        data[position]?.let { comment ->
            // Comments deleted in this session are hidden without waiting for a reload
            if (!deletedComment.value.contains(comment.id)) {
                Box(modifier = Modifier.padding(start = 16.dp), contentAlignment = Alignment.TopStart) {
                    // Arguments are passed by position, so their order must follow
                    // CommunityCommentScreen's parameter order exactly.
                    CommunityCommentScreen(
                        null,
                        comment,
                        communityViewModel.getUserID(),
                        true,
                        true,
                        ReactionHandler(communityViewModel, comment),
                        InitCommentStateAction(comment, commentUserID, isReplySecretly, replyQuery),
                        NoOpCommentAction,
                        NoOpCommentAction2,
                        onProfileClick,
                        { communityViewModel.deleteComment(comment.id ?: "") },
                    )
                }
            }
        }
    }
}
