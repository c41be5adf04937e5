/*
 * Draws one row of a paged comment list. The class is itself the item-content lambda for a lazy
 * list, so the list calls invoke with its LazyItemScope and the row index. invoke reads the
 * FirstComment at that index from LazyPagingItems and skips it when it is still null or its id is
 * in deletedComment. Otherwise it draws the comment with CommunityCommentScreen, indented 16dp.
 * The reply MutableState holders are the same objects the caller passed in, so writes made through
 * commentAction2 reach the caller's state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.CommunityCommentScreen
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityFeedsViewModel

// Item content for the paged comment list; comments already deleted locally are not shown.
internal class CommentItemContent(
    private val data: LazyPagingItems<FirstComment>,
    private val deletedComment: State<List<String>>,
    private val commentsViewModel: CommentViewModel,
    private val commentUserID: MutableState<String>,
    private val isReplySecretly: MutableState<Boolean>,
    private val replyQuery: MutableState<String>,
    private val navController: NavController?,
    private val feedsViewModel: CommunityFeedsViewModel,
) : @Composable LazyItemScope.(Int) -> Unit {
    /**
     * p1 is the LazyItemScope receiver the lazy list supplies, and p2 is the row index within
     * data.
     */
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        val index = p2
        // Indexing LazyPagingItems returns null for a placeholder whose page has not loaded yet.
        // The read also tells the pager which position is being accessed, so pages near the index
        // get loaded.
        val item = data[index]
        // For a null item nothing is emitted, so the row stays empty until the page arrives and
        // recomposition fills it.
        if (item != null) {
                // Reading deletedComment.value subscribes this row to that state, so adding an id
                // hides the comment at once without refreshing the pager. For example, if
                // deletedComment holds ["c1"] and item.id is "c1", the row draws nothing.
                if (item!!.id !in deletedComment.value) {
                    Box(
                        modifier = Modifier.padding(start = 16.dp),
                        contentAlignment = Alignment.TopStart
                    )
                    {
                        // commentAction1 and commentAction2 are built for this item from the view
                        // model and the reply state. commentAction3 and commentAction4 are passed
                        // as they are, without the item.
                        CommunityCommentScreen(
                            postId = null,
                            comment = item!!,
                            userID = commentsViewModel.userID,
                            isComment = true,
                            replyMode = false,
                            commentAction1 = commentAction1(
                                commentsViewModel = commentsViewModel,
                                comment = item
                            ),
                            commentAction2 = commentAction2(
                                comment = item!!,
                                commentUserID = commentUserID,
                                isReplySecretly = isReplySecretly,
                                replyQuery = replyQuery
                            ),
                            commentAction3 = commentAction3,
                            commentAction4 = commentAction4,
                            profileImageNavigation = { userID: String ->
                                navController?.let {
                                    // The route carries whether the tapped user is the feed's own
                                    // user, then that user's id. If feedsViewModel.userIDs is
                                    // "u7", tapping "u7" ends the route in "/true/u7", and tapping
                                    // "u9" ends it in "/false/u9". With a null navController, let
                                    // skips the call, so the tap does nothing.
                                    safeNavigation(
                                        it, (NavigationList.communtiy_Screen_Profile +
                                                "/" + (feedsViewModel.userIDs == userID) + "/" + userID)
                                    )
                                }
                            },
                            commentDelete = { commentsViewModel.deleteComment(item.id ?: "") }
                        );

                    }
                }
        }
    }

}
