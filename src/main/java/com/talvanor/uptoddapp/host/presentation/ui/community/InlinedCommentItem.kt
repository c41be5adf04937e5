/*
 * Draws one row of an indexed comment list. It casts items[index] to FirstComment and shows it
 * with CommunityCommentScreen inside a box indented 16dp. Every callback the screen receives comes
 * from an inlinedCommentAction value or factory, and only inlinedCommentAction1 also gets the row
 * index. Nothing here filters out null or deleted entries, so each index passed in must hold a
 * FirstComment, or the cast throws.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.CommunityCommentScreen
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityFeedsViewModel

// Item content for an indexed list of comments.
internal class InlinedCommentItem(
    private val items: List<Any?>,
    private val commentsViewModel: CommentViewModel,
    private val commentUserID: MutableState<String>,
    private val isReplySecretly: MutableState<Boolean>,
    private val replyQuery: MutableState<String>,
    private val navController: NavController?,
    private val feedsViewModel: CommunityFeedsViewModel,
) : @Composable LazyItemScope.(Int) -> Unit {
    /**
     * p2 both selects the item and is handed to inlinedCommentAction1, so both refer to the same
     * position in items at composition time.
     */
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
                (items[p2] as FirstComment).let { item ->
                    Box(
                        modifier = Modifier.padding(start = 16.dp),
                        contentAlignment = Alignment.TopStart
                    )
                    {
                        // The delete callback comes from inlinedCommentAction6 with the item,
                        // while profile navigation comes from inlinedCommentAction5, which
                        // receives only navController and feedsViewModel and not the item. Nothing
                        // in this row hides a comment after deletion, so it stays drawn until
                        // items no longer contains it.
                        CommunityCommentScreen(
                            postId = null,
                            comment = item,
                            userID = commentsViewModel.userID,
                            isComment = true,
                            replyMode = false,
                            commentAction1 = inlinedCommentAction1(
                                commentsViewModel = commentsViewModel,
                                comment = item,
                                index = p2
                            ),
                            commentAction2 = inlinedCommentAction2(
                                comment = item,
                                commentUserID = commentUserID,
                                isReplySecretly = isReplySecretly,
                                replyQuery = replyQuery
                            ),
                            commentAction3 = inlinedCommentAction3,
                            commentAction4 = inlinedCommentAction4,
                            profileImageNavigation = inlinedCommentAction5(
                                navController = navController,
                                feedsViewModel = feedsViewModel
                            ),
                            commentDelete = inlinedCommentAction6(
                                commentsViewModel = commentsViewModel,
                                comment = item
                            )
                        );

                    }
                }

    }
}
