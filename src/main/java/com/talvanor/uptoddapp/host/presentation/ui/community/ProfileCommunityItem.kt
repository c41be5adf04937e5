/*
 * Renders one row of a paged community feed on a profile screen, skipping any post whose id is in
 * the deleted-id state. The class is built once with the paging items, view models, navigation and
 * shared Compose state, then invoked for each lazy-list index. Each post callback goes to a view
 * model, a navigation helper or one of the mutable states. Opening a poll writes both the
 * visibility flag and the id-and-poll pair, so an observer of those states can show the poll view.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import com.talvanor.uptoddapp.host.domain.model.community.post.PollDetails
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ShareFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.FeedsPost
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityProfileViewModel
import com.talvanor.uptoddapp.host.utils.constant.PostOption

/**
 * Holds no state of its own; the MutableState parameters belong to the caller and are only written
 * from the post callbacks.
 */
internal class ProfileCommunityItem(
    private val postResponse: LazyPagingItems<FeedData>,
    private val communityProfileViewModel: CommunityProfileViewModel,
    private val commentViewModel: CommentViewModel,
    private val deletedPostDelegate: State<List<String>>,
    private val navController: NavController,
    private val commentSectionOpenDelegate: MutableState<String>,
    private val context: Context,
    private val shareFeatureViewModel: ShareFeatureViewModel,
    private val showViewPostPollDelegate: MutableState<Boolean>,
    private val pollDataDelegate: MutableState<Pair<String, PollDetails?>?>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Indexing the paging items may return null for an item not yet loaded, and then nothing
        // is drawn for that row.
        postResponse[index]?.let { item ->
            // Posts that were deleted are not shown
            if (!deletedPostDelegate.value.contains(item.id)) {
                // Likes ignore both lambda arguments and pass the whole item, while admin status
                // is checked against the profile view model's own user id.
                FeedsPost(
                    feedData = item,
                    onQuickView = { },
                    onPostEvent = { type, value -> postEventHandler(type, value, item, navController)
                                  },
                    doLike = { _, _ ->
                        commentViewModel.likePost(item)
                    },
                    doComment = {
                    commentSectionOpenDelegate.handleComment(
                        feedData = item
                    ) },
                    currentUserId = commentViewModel.userID,
                    isUserAdmin = communityProfileViewModel.isUserIsAdmin(
                        communityProfileViewModel.userId
                    ),
                    updatedFeature = {
                        context.navigiateToFeatureDetailsPage(it, navController)
                    }, onPostOption = {
                        when (PostOption.valueOf(it)) {
                            // Only DELETE is acted on and every other option falls into the empty
                            // branch; PostOption.valueOf throws IllegalArgumentException for a
                            // string that matches no constant.
                            PostOption.DELETE -> {
                                // A null item id goes through orEmpty() before the call, and the
                                // context's onPostDeleted is handed over as the completion
                                // callback.
                                commentViewModel.deletePost(
                                    postId = item.id.orEmpty(),
                                    onPostDeleted = { context.onPostDeleted() }
                                )
                            }

                            else -> {}
                        }
                    },
                    onShare = {
                        shareFeatureViewModel.shareCommunityAttachment(it, context)
                    },
                    onViewPoll = { id, poll ->
                        showViewPostPollDelegate.value = true
                        pollDataDelegate.value = Pair(id, poll)
                    }, votePoll = { pollId, answerId ->
                        // Voting is not handled here
                    }
                )
            }
        }
    }

}
