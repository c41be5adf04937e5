package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.CommunityCommentScreen
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

/**
 * Renders one row of an already loaded comment list; unlike the paged row, there is no
 * deleted-comment filter, so removed comments stay until the list changes.
 */
private class CommentItemContent(
    private val items: List<FirstComment>,
    private val communityViewModel: CommentViewModel,
    private val onProfileClick: (String) -> Unit,
    private val commentUserID: MutableState<String>,
    private val isReplySecretly: MutableState<Boolean>,
    private val replyQuery: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Index must lie within items, or this throws; the list and the index range handed to the
        // lazy list must match.
        val comment = items[index]
        Box(modifier = Modifier.padding(start = 16.dp), contentAlignment = Alignment.TopStart) {
            CommunityCommentScreen(
                comment = comment,
                currentLoggedInUserId = communityViewModel.userID,
                onSingleClick = true,
                onReplyClicked = CommentItemReplyHandler(communityViewModel, comment, index),
                onMoreClickable = CommentItemEditHandler(comment, commentUserID, isReplySecretly, replyQuery),
                onViewClose = CommentItemCollapseHandler,
                onViewMore = CommentItemExpandHandler,
                onProfileClick = onProfileClick,
                onDeleteClicked = CommentItemDeleteHandler(communityViewModel, comment),
            )
        }
    }
}
