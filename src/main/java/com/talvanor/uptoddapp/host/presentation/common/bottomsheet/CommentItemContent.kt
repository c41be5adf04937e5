package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.CommunityCommentScreen
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel

/**
 * Item content for a paged comment list that builds a fresh set of callbacks per row, each bound
 * to that row's comment.
 */
internal class CommentItemContent(
    private val data: LazyPagingItems<FirstComment>,
    private val communityViewModel: CommentViewModel,
    private val onProfileClick: (String) -> Unit,
    private val deletedCommentState: State<List<String>>,
    private val commentUserIdState: MutableState<String>,
    private val isMsgSecretlyState: MutableState<Boolean>,
    private val chatQueryState: MutableState<String>,
    private val navHostController: NavHostController
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Indexing LazyPagingItems may trigger loading of further pages and returns null for a
        // placeholder, which draws nothing.
        val response = data[index]
        // Comments deleted locally are hidden until the paging source refreshes
        if (response != null && !deletedCommentState.value.contains(response.id)) {
            // The like, select, reply and delete callbacks all capture this row's comment; both
            // reply callbacks store it as the reply target and open the view screen.
            CommunityCommentScreen(
                element = response,
                id = communityViewModel.getUserID(),
                onLikeClick = AddCommentReactionAction(
                    communityViewModel = communityViewModel,
                    comments = response
                ),
                onSelected = InitCommentStateAction2(
                    comments = response,
                    commentUserIdState = commentUserIdState,
                    isMsgSecretlyState = isMsgSecretlyState,
                    chatQueryState = chatQueryState
                ),
                seeAllRePalyOnClick = ReplyNavigationAction(
                    communityViewModel = communityViewModel,
                    comments = response,
                    navHostController = navHostController
                ),
                onShowReply = ReplyNavigationAction2(
                    communityViewModel = communityViewModel,
                    comments = response,
                    navHostController = navHostController
                ),
                onProfileClick = onProfileClick,
                onDeleteClick = DeleteCommentAction(
                    communityViewModel = communityViewModel,
                    comments = response
                )
            )
        }
    }
}
