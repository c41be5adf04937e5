/*
 * Renders one row of a paged community feed inside a lazy list. The row shows the post at the
 * given index, unless that post is not loaded or its id is in the deleted list. When the index
 * matches a configured position, a featured-experts strip follows the post. The class is built
 * once with the paging items, view models, callbacks and context, and its invoke operator is then
 * called for each list item with the item scope and index. Post actions go to CommentViewModel for
 * reactions, deletion, reporting, polls and follows, to ShareFeatureViewModel for sharing, and to
 * NavController for navigation, with toasts confirming some outcomes.
 */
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
    private val deletedPost: List<String>,
    private val navController: NavController?,
    private val openCommentSection: (String) -> Unit,
    private val context: Context,
    private val shareFeatureViewModel: ShareFeatureViewModel,
    private val setVoteData: (Boolean, String, PollDetails?) -> Unit,
    private val communityFeatureExperts: FeatureExpertResponse?,
    private val specialCommunityCurrentIndex: Int
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Indexing LazyPagingItems returns null for a placeholder that is not loaded yet. Reading
        // an index this way also tells paging which position is on screen, so it can fetch further
        // pages.
        val postData = post[index]
        postData?.let {
            // Hiding is matched by id only. A post whose id is null can never match the String
            // list, so it is always drawn.
            if (!deletedPost.contains(postData.id)) {
                FeedsPost(
                    feed = postData,
                    shouldPaddingRequired = false,
                    onPostClick = CommunityUserNavigation(navController),
                    onMediaClick = FeedReelNavigation(postData, navController),
                    onLikeClick = ReactionHandler(postData, commentViewModel),
                    onCommentClick = {
                        openCommentSection(postData.id ?: "")
                    },
                    currentUserId = commentViewModel.getUserID(),
                    isCurrentUserAdmin = commentViewModel.isAdmin(commentViewModel.getUserID()),
                    onFeatureClick = PostDetailsClickHandler(context, navController),
                    optionsClick = {
                        val feedId = postData.id ?: ""
                        when (PostOption.valueOf(it)) {
                            // The option string must equal a PostOption constant name exactly, or
                            // valueOf throws. Only DELETE and REPORT act, and any other option
                            // does nothing. A null post id is sent as an empty string.
                            PostOption.DELETE -> commentViewModel.deletePost(
                                postID = feedId,
                                isDelete = DeletedPostToast(context)
                            )

                            PostOption.REPORT -> commentViewModel.reportPost(
                                postID = feedId,
                                disMiss = { context.toastMsg("This Post is Reported") }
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
                        setVoteData(true, postId, poll)
                    },
                    onSendVote = { postId, pollOptionId ->
                        commentViewModel.submitPoll(postId, pollOptionId) {
                            // This toast lives in the completion lambda handed to submitPoll, so
                            // it appears only when the view model invokes that callback.
                            context.toastMsg("Thank you for your Vote")
                        }
                    }
                )
            }
        }
        // This check is separate from the post branch above, so the strip still appears when the
        // post at this index is null or deleted. It is skipped when the expert list is null or
        // empty.
        if ((communityFeatureExperts?.data?.featuredExperts?.isNotEmpty() == true)) {
            // The strip appears in exactly one row. For example, with specialCommunityCurrentIndex
            // = 3 it is drawn below the fourth post and in no other row.
            if (index == specialCommunityCurrentIndex) {
                // Navigation from the strip happens only when checkUserInput returns false for the
                // route and navController is non-null. Follows from the strip send true to
                // followOrUnFollow, while those from see-all send false.
                ShowFollowersDataInCommunity(
                    listData = communityFeatureExperts,
                    showForSmallScreen = false,
                    showSeeMoreButton = false,
                    onItemClick = {
                        val route = AppFeatureNavigation("COMMUNITY_USER", it.id ?: "")
                        if (!checkUserInput(route)) navController?.navigate(route)
                    },
                    onFollowButtonClick = {
                        commentViewModel.followOrUnFollow(it, true)
                    },
                    onFollowButtonToggle = NoOpAction,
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
