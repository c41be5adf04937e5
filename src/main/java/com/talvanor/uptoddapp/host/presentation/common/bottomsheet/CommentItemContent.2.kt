package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.lineColorLine
import com.talvanor.uptoddapp.host.presentation.theme.pgIndicatorTrackLightRedColor
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.CommunityCommentScreen
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

/**
 * Renders one comment with its callbacks wired to the view model and navigation, followed by a
 * divider.
 */
private class CommentItemContent(
    private val comment: FirstComment,
    private val onProfileClick: (String) -> Unit,
    private val communityViewModel: CommentViewModel,
    private val navHostController: NavHostController
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The background uses the line colour at 20% alpha, and the comment is pinned to the
        // top-left of the box.
        Box(modifier = Modifier.background(lineColorLine.copy(0.2f)), contentAlignment = Alignment.TopStart) {
            CommunityCommentScreen(
                currentComment = comment,
                userCommented = "xx",

                isLiked = true,
                onLike = CommentLikeHandler(communityViewModel, comment),
                onDeleteCommentClicked = DismissAction,
                popBackAction = ControllerAction(navHostController),
                onViewAllClick = EmptyViewAllCallback,
                onProfileClicked = onProfileClick,
                onLongTouch = EmptyLongTouchCallback
            )
        }
        // Emitted after the Box, so the divider always follows the comment rather than overlapping
        // it.
        horizontalLine(0, 0, 0, 0, 6, pgIndicatorTrackLightRedColor)
    }
}

/**
 * No-op for the view-all action, so tapping it does nothing here.
 */
private object EmptyViewAllCallback : () -> Unit {
    override fun invoke() {}
}

/**
 * No-op for long touch, so long-pressing a comment has no effect.
 */
private object EmptyLongTouchCallback : () -> Unit {
    override fun invoke() {}
}
