/*
 * Builds the comment sheet's lazy list as a LazyListScope callback, and wires each row to the
 * shared MutableState holders for the input text, the comment id being edited and the secret flag.
 * Choosing a comment therefore fills the same state that the send path reads. Local comments come
 * from a State list and paged ones from LazyPagingItems. The refresh and append load states then
 * decide which loading or empty-state rows follow.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey

import com.talvanor.uptoddapp.host.domain.model.community.post.FirstComment
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.CommunityCommentScreen
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.utils.setLogCat

/**
 * Fills the comment list: locally added comments first, then the paged comments,
 * followed by loading placeholders, an empty-state item and a footer.
 */
internal class CommentListContent(
    private val commentPagingItems: LazyPagingItems<FirstComment>,
    private val commentEventDelegate: State<List<FirstComment>>,
    private val communityViewModel: CommentViewModel,
    private val onProfileClick: (String) -> Unit,
    private val commentUserIdDelegate: MutableState<String>,
    private val isMsgSecretlyDelegate: MutableState<Boolean>,
    private val chatQueryDelegate: MutableState<String>,
    private val deletedCommentDelegate: State<List<String>>,
    private val navHostController: NavHostController
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val list = commentEventDelegate.value
        // Local comments have no item key, so rows are tracked by position. The index is also
        // passed to CommentDummyReactionAction, and InitCommentStateAction receives the three
        // input delegates it can fill from this comment.
        lazyListScope.itemsIndexed(list) { index, firstComment ->
            CommunityCommentScreen(
                null,
                firstComment,
                communityViewModel.getUserID(),
                true,
                false,
                com.talvanor.uptoddapp.host.presentation.common.bottomsheet.CommentDummyReactionAction(
                    communityViewModel,
                    firstComment,
                    index
                ),
                com.talvanor.uptoddapp.host.presentation.common.bottomsheet.InitCommentStateAction(
                    firstComment,
                    commentUserIdDelegate,
                    isMsgSecretlyDelegate,
                    chatQueryDelegate
                ),
                com.talvanor.uptoddapp.host.presentation.common.bottomsheet.NoOpCommentAction,
                com.talvanor.uptoddapp.host.presentation.common.bottomsheet.NoOpCommentAction2,
                onProfileClick,
                com.talvanor.uptoddapp.host.presentation.common.bottomsheet.DeleteLocalCommentAction(
                    communityViewModel,
                    firstComment
                )
            )
        }
        // itemKey uses CommentIdSelector for loaded items and, as Paging's helper does, a
        // placeholder key for null slots. Each row builds a CommentItemContent and invokes it with
        // the item scope and index.
        lazyListScope.items(
            count = commentPagingItems.itemCount,
            key = commentPagingItems.itemKey(
                com.talvanor.uptoddapp.host.presentation.common.bottomsheet.CommentIdSelector
            ),
            itemContent = { com.talvanor.uptoddapp.host.presentation.common.bottomsheet.CommentItemContent(
                commentPagingItems,
                communityViewModel,
                onProfileClick,
                deletedCommentDelegate,
                commentUserIdDelegate,
                isMsgSecretlyDelegate,
                chatQueryDelegate,
                navHostController
            )(this, it) }
        )
        val loadStateRefresh = commentPagingItems.loadState.refresh
        // A refresh error adds no row, so a failed first load shows only local comments and the
        // footer.
        if (loadStateRefresh is LoadState.Error) {
        } else if (loadStateRefresh is LoadState.Loading) {
            setLogCat("TAG_COMMUNITY_LOADING", "Refresh LOADING IN..")
            // Two loading rows from lambda_2 stand in while the refresh runs.
            if (!loadStateRefresh.endOfPaginationReached) {
                lazyListScope.items(
                    count = 2,
                    itemContent = ComposableSingletonsCommentBottomSheetScreenKt.lambda_2
                )
            }
        } else if (loadStateRefresh is LoadState.NotLoading) {
            setLogCat(
                "TAG_COMMUNITY_NOT_LOADING",
                "Refresh NOT LOADING end of pagination reached " + loadStateRefresh.endOfPaginationReached
            )
        }
        // Append state is checked separately from refresh, so loading rows for both can appear at
        // once.
        val loadStateAppend = commentPagingItems.loadState.append
        if (loadStateAppend is LoadState.Error) {
        } else if (loadStateAppend is LoadState.Loading) {
            setLogCat("TAG_COMMUNITY_LOADING", " append LOADING IN..")
            // One loading row from lambda_3 marks the next page being fetched.
            if (!loadStateAppend.endOfPaginationReached) {
                lazyListScope.items(
                    count = 1,
                    itemContent = ComposableSingletonsCommentBottomSheetScreenKt.lambda_3
                )
            }
        } else if (loadStateAppend is LoadState.NotLoading) {
            setLogCat(
                "TAG_COMMUNITY_NOT_LOADING",
                "append NOT_LOADING state " + loadStateAppend.endOfPaginationReached + "?"
            )
            // The empty state needs the append end reached, zero paged items and an empty local
            // list. For example, itemCount 0 with one locally added comment shows no lambda_4 row.
            if (loadStateAppend.endOfPaginationReached && commentPagingItems.itemCount <= 0) {
                if (commentEventDelegate.value.isEmpty()
                ) {
                    lazyListScope.item(content = ComposableSingletonsCommentBottomSheetScreenKt.lambda_4)
                }
            }
        }
        // The lambda_5 row is added on every invocation, after all other rows, whatever the load
        // states.
        lazyListScope.item(content = ComposableSingletonsCommentBottomSheetScreenKt.lambda_5)
    }
}
