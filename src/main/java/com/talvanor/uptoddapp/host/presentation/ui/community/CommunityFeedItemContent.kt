package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeatureExpertResponse
import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import com.talvanor.uptoddapp.host.domain.model.community.post.PollDetails
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ShareFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.FeedsPost
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.ShowFollowersDataInCommunity
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.PostOption
import com.talvanor.uptoddapp.host.utils.toastMsg

internal class CommunityFeedItemContent(
    private val post: LazyPagingItems<FeedData>,
    private val commentViewModel: CommentViewModel,
    private val deletedPost: State<List<String>>,
    private val navController: NavController?,
    private val commentSectionOpen: MutableState<String>,
    private val context: Context,
    private val shareFeatureViewModel: ShareFeatureViewModel,
    private val showViewPostPoll: MutableState<Boolean>,
    private val pollData: MutableState<Pair<String, PollDetails>>,
    private val communityFeatureExperts: State<FeatureExpertResponse?>,
    private val specialCommunityCurrentIndex: State<Int>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Reading by index from LazyPagingItems can trigger loading the next page; the item may
        // still be null while it loads, and then no post is drawn.
        val postData = post[index]
        postData?.let {
            // Posts deleted during this session stay hidden through this list of ids, so the paged
            // data does not have to be reloaded.
            if (!deletedPost.value.contains(postData.id)) {
                FeedsPost(
                    feed = postData,
                    forLike = false,
                    onPostClick = {
                        val route = AppFeatureNavigation("VIEW_POST_ATTACHMENT", it)
                        if (!checkUserInput(route)) navController?.navigate(route)
                    },
                    onMediaClick = { _, _ ->
                        val route = AppFeatureNavigation("VIEW_POST_ATTACHMENT", postData.id ?: "")
                        if (!checkUserInput(route)) navController?.navigate(route)
                    },
                    onLikeClick = { _, _ ->
                        if (!postData.isPostLiked) {
                            // A null id returns from the whole click lambda before the local like
                            // state changes, so the count and the flag never diverge from what was
                            // sent.
                            commentViewModel.likePost(
                                postData.id ?: return@FeedsPost,
                                isUnLike = false
                            )
                            // The flag and count are changed on the cached FeedData right after
                            // the request is made, without waiting for a result. For example, 4
                            // likes shows 5 straight away.
                            postData.isPostLiked = true
                            postData.postLikes = postData.postLikes.inc()
                        } else {
                            // Unliking follows the same rule: a null id leaves the local state as
                            // it is.
                            commentViewModel.likePost(
                                postData.id ?: return@FeedsPost,
                                isUnLike = true
                            )
                            postData.isPostLiked = false
                            // With no lower bound here, a count of 0 would become -1 if the post
                            // was already marked liked.
                            postData.postLikes = postData.postLikes.dec()
                        }
                    },
                    onCommentClick = {
                        commentSectionOpen.value = postData.id ?: ""
                    },
                    currentUserId = commentViewModel.userID,
                    isCurrentUserAdmin = commentViewModel.isAdmin(commentViewModel.userID),
                    shareFeatureViewModel = ShareFeatureAction(context, navController),
                    optionsClick = {
                        val feedId = postData.id ?: ""
                        when (PostOption.valueOf(it)) {
                            // PostOption.valueOf throws on a name it does not know, so the options
                            // menu must only pass names of PostOption constants.
                            PostOption.DELETE -> commentViewModel.deletePost(
                                postId = feedId,
                                callback = DeletePostCallback(context)
                            )

                            // Options other than DELETE and REPORT are ignored here.
                            PostOption.REPORT -> commentViewModel.reportPost(
                                postId = feedId,
                                callback = ReportPostCallback(context)
                            )

                            else -> {}
                        }
                    },
                    onShareClick = {
                        shareFeatureViewModel.shareCommunityAttachment(
                            it,
                            context
                        )
                    },
                    onExpandPollClicked = { postId, poll ->
                        showViewPostPoll.value = true
                        pollData.value = Pair(postId, poll)
                    },
                    onSendVote = { postId, pollOptionId ->
                        commentViewModel.submitPoll(postId, pollOptionId) {
                            // The toast is shown only when the view model calls back after a vote.
                            context.toastMsg("Thank you for your Vote")
                        }
                    }
                )
            }
        }
        // The experts block is added after the post at one chosen index, so it appears inside the
        // feed rather than as its own list item.
        if ((communityFeatureExperts.value?.data?.featuredExperts?.isNotEmpty() == true)) {
            // It also shows when the post at that index is null or deleted, because this check is
            // outside the post block.
            if (index == specialCommunityCurrentIndex.value) {
                // The non-null assertion is safe only because the check above read the same state
                // in this composition.
                ShowFollowersDataInCommunity(
                    listData = communityFeatureExperts.value!!,
                    showForSmallScreen = false,
                    showSeeMoreButton = false,
                    onItemClick = {
                        val route = AppFeatureNavigation("COMMUNITY_USER", it.id ?: "")
                        if (!checkUserInput(route)) navController?.navigate(route)
                    },
                    onFollowButtonClick = {
                        commentViewModel.followOrUnFollow(id = it, isFromFollowersList = true)
                    },
                    onFollowButtonToggle = {},
                    onSeeAllClick = {
                        val route = AppFeatureNavigation("SUGGESTED_EXPERT", null)
                        if (!checkUserInput(route)) navController?.navigate(route)
                    },
                    onSeeAllFollowButtonClick = {
                        commentViewModel.followOrUnFollow(it, false)
                    },
                )
            }
        }
    }
}
