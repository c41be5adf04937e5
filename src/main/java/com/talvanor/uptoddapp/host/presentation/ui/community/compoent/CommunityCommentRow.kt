package com.talvanor.uptoddapp.host.presentation.ui.community.compoent

import androidx.compose.runtime.Composable
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment

/**
 * A comment row under the names the view-post screen's rows call it with: a comment of the post
 * (not a reply), with its reply and view-replies actions. showReactions is always on there and the
 * row always shows its like.
 */
@Composable
fun CommunityCommentScreen(
    currentComment: FirstComment,
    userId: String,
    isCommentScope: Boolean = true,
    showReactions: Boolean,
    onLikeUnLikeClick: (Boolean) -> Unit,
    onMoreOptionsClick: () -> Unit,
    onReplyClick: () -> Unit,
    onDismissReply: () -> Unit,
    onPostUserListItemClick: (String) -> Unit,
    deleteCommentById: () -> Unit,
) = CommunityCommentScreen(
    null, currentComment, userId, isCommentScope, false, onLikeUnLikeClick, onMoreOptionsClick, onReplyClick,
    onDismissReply, onPostUserListItemClick, deleteCommentById
)
