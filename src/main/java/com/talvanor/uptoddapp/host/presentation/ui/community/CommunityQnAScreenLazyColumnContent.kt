/*
 * Builds the rows of the community Q&A feed: a profile header, one post row per paged feed item,
 * shimmer placeholders driven by the Paging load states, and a closing spacer. The class is itself
 * a function of LazyListScope, so an instance can be passed anywhere a LazyColumn content lambda
 * is expected. Each invoke emits rows in a fixed order: header, posts, refresh placeholders,
 * append placeholders, spacer. Post rows forward user actions to CommentViewModel,
 * ShareFeatureViewModel and the NavController. The caller shares the isErrorShown and errorText
 * states, so the first load error writes its message and raises the flag, and later errors leave
 * the text alone while the flag stays true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import com.talvanor.uptoddapp.host.domain.model.community.user.UserInfoRequestBody
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ShareFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.FeedsPost
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.goToWebUrl
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.toastMsg
import com.talvanor.uptoddapp.host.utils.constant.PostOption

/**
 * Holding State objects rather than plain values lets the row lambdas read the current profile and
 * deleted-post list each time they compose.
 */
class CommunityQnAScreenLazyColumnContent(
    private val post: LazyPagingItems<FeedData>,
    private val profileInfo: State<UserInfoRequestBody>,
    private val navigation: NavController?,
    private val commentViewModel: CommentViewModel,
    private val deletedPost: State<List<String>>,
    private val commentSectionOpen: MutableState<String?>,
    private val context: Context,
    private val shareFeatureViewModel: ShareFeatureViewModel,
    private val isErrorShown: MutableState<Boolean>,
    private val errorText: MutableState<String>,
) : (LazyListScope) -> Unit {

    /**
     * Because of with(lazyListScope), every item and items call below registers on the given
     * scope, and the order of these calls is the order of rows on screen.
     */
    override fun invoke(lazyListScope: LazyListScope): Unit = with(lazyListScope) {

        // The header always takes index 0, ahead of any post.
        item(content = CommunityQnAScreenProfileHeader(profileInfo, navigation))

        items(
            count = post.itemCount,
            key = CommunityQnAScreenPostKey(post),
            itemContent = { item ->
                post[item]?.let {
                    // A post whose id is in deletedPost keeps its slot and key but draws nothing,
                    // so deleting a post does not shift the rows or reuse the key. A null entry
                    // from post[item] also draws nothing.
                    if (!deletedPost.value.contains(it.id)) FeedsPost(
                        feedData = it,
                        shouldPaddingRequired = false,
                        onUserClick = FeedPostOpenLambda(navigation),
                        onLikeClick = FeedPostLikeLambda(it, navigation),
                        onCommentClick = FeedPostCommentLambda(it,commentViewModel),
                        onShowMoreClick = FeedPostCommentToggleLambda(it,commentSectionOpen),
                        userId = commentViewModel.userID,
                        isAdmin = commentViewModel.isAdmin(commentViewModel.userID),
                        onActionClick = {
                            val userInput = checkUserInput(it.url)
                            if (userInput) {
                                // A url that passes checkUserInput is routed inside the app from
                                // the post's feature and itemId, with an empty feature when
                                // feature is null. Any other url goes to goToWebUrl.
                                val routes = AppFeatureNavigation(
                                    it.feature ?: """""",
                                    it.itemId, navController = navigation
                                )
                                // Navigation happens only when the built route fails
                                // checkUserInput and a NavController exists; otherwise the click
                                // has no effect.
                                if (!checkUserInput(routes) && navigation != null)
                                    safeNavigation(
                                        navigation, routes
                                    )
                            } else {
                                // A null url is passed on as an empty string.
                                context.goToWebUrl(it.url ?: """""")
                            }
                        }, onPostOptionClickResult = { option ->
                            val id = it.id ?: ""

                            when (PostOption.valueOf(option)) {
                                // PostOption.valueOf throws for a string that is not an enum
                                // constant name. A null post id becomes an empty string before it
                                // reaches the view model.
                                PostOption.DELETE -> {
                                    commentViewModel.deletePost(id) {
                                        // The toast runs only in the view model's completion
                                        // callback, not at click time.
                                        context.toastMsg("This Post is Deleted")
                                    }
                                }

                                // Option values other than DELETE and REPORT fall through to the
                                // empty branch.
                                PostOption.REPORT -> {
                                    commentViewModel.reportPost(id) {
                                        context.toastMsg("This Post is Reported")
                                    }
                                }

                                else -> {}
                            }
                        }, onShare = {
                            shareFeatureViewModel.shareCommunityAttachment(it, context)
                        }, onRefresh = { _, _ -> }) {
                            // This trailing lambda handles poll votes, and the thank-you toast
                            // runs only when submitPoll calls back.
                            pollId,answerId->
                        commentViewModel.submitPoll(pollId,answerId){
                            context.toastMsg("Thank you for your Vote")
                        }
                    }
                }

            },
        )

        // For example, with 10 loaded posts during a refresh, the list holds 15 rows: the header,
        // 10 posts, 3 shimmers and the spacer.
        when (val items = post.loadState.refresh) {
            is LoadState.Error -> {
                if (!isErrorShown.value){
                    errorText.value = getErrorText(null, exception = items.error as Exception)
                    isErrorShown.value = true
                }

                // Shimmers appear only while pagination has not reached its end.
                if (items.endOfPaginationReached.not()) {
                    items(
                        count = 3
                    ) {
                        FeedsPostShimmer()

                    }
                }
            }

            is LoadState.Loading -> {
                setLogCat("TAG_COMMUNITY_LOADING", "Refresh LOADING IN..")
                if (items.endOfPaginationReached.not()) items(3) { FeedsPostShimmer() }
            }

            is LoadState.NotLoading -> setLogCat(
                "TAG_COMMUNITY_NOT_LOADING",
                "Refresh NOT LOADING end of pagination reached ${items.endOfPaginationReached}"
            )
        }
        // Unlike refresh, append also adds shimmers while NotLoading if more pages may follow, so
        // placeholders stay at the bottom until paging reports its end. When refresh and append
        // are both loading, six shimmers show.
        when (val items = post.loadState.append) {
            is LoadState.Error -> {
                if (!isErrorShown.value){
                    errorText.value = getErrorText(null, exception = items.error as Exception)
                    isErrorShown.value = true
                }

                if (items.endOfPaginationReached.not()) {
                    items(
                        count = 3
                    ) {
                        FeedsPostShimmer()

                    }
                }
            }

            is LoadState.Loading -> {
                setLogCat("TAG_COMMUNITY_LOADING", " append LOADING IN..")
                if (items.endOfPaginationReached.not()) items(3) { FeedsPostShimmer() }

            }

            is LoadState.NotLoading -> {
                setLogCat(
                    "TAG_COMMUNITY_NOT_LOADING",
                    "append NOT_LOADING state ${items.endOfPaginationReached}?"
                )
                if (items.endOfPaginationReached.not()) items(3) { FeedsPostShimmer() }
            }
        }

        // Adds 56dp of empty space after the last row.
        item {
            Spacer(modifier = Modifier.height(56.dp))

        }

    }
}
