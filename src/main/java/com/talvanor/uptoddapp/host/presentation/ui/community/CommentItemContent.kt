/*
 * Renders one top-level comment inside a lazy list item as a tinted box holding the comment view,
 * followed by a horizontal line. The class takes the comment and both view models at construction,
 * and Content wires them into handler objects. Reactions go to the comment view model, and profile
 * taps navigate through the NavController using the feeds view model. The delete, reply,
 * more-options and user-id slots get empty no-op objects.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.lineColorLine
import com.talvanor.uptoddapp.host.presentation.theme.pgIndicatorTrackLightRedColor
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.CommunityCommentScreen
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityFeedsViewModel

class CommentItemContent(
    private val comment: FirstComment,
    private val commentsViewModel: CommentViewModel,
    private val navController: NavController,
    private val feedsViewModel: CommunityFeedsViewModel
) {

    /**
     * This is an extension on LazyItemScope, so it can only be called from inside a lazy list item
     * block.
     */
    @Composable
    fun LazyItemScope.Content()
    {
        // The background is the line colour at 20% alpha, and TopStart pins the comment view to
        // the box's top-left corner.
        Box(modifier = Modifier.background(lineColorLine.copy(.2f)), contentAlignment = Alignment.TopStart){
            CommunityCommentScreen(
                commentItem = comment,
                postIdValue = "xx",
                isparentComment = true,
                reactionhandler = CommentReactionAction(commentsViewModel, comment),
                deletehandler = NoOpActionA,
                replyhandler = NoOpActionB,
                moreoptionhandler = NoOpActionC,
                profileNavigation = ProfileNavigation(navController,feedsViewModel),
                getCommentUserID = NoOpActionD
            )
        }
        // This is emitted after the comment box, with zeros for the first four arguments and 6 for
        // the fifth, in the light red track colour.
        horizontalLine(0, 0, 0, 0, 6, pgIndicatorTrackLightRedColor)
    }
}
