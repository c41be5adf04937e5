/*
 * Draws the single loaded post as one lazy list item. Each composition reads the fetched post and
 * the error string. It shows a shimmer while the post is loading. Once the post is loaded, it
 * builds the callbacks that FeedsPost needs from the view models, the navigation controller and
 * the context. Tapping a poll stores that poll's element ID and details in pollData and sets
 * showViewPostPoll, and the code that owns those states reads them.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.community.post.FetchSinglePostResponse
import com.talvanor.uptoddapp.host.domain.model.community.post.PollDetails
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ShareFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.FeedsPost
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.GetItemShimmerCommunity
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityFeedsViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

import kotlin.Function2

internal class ViewPostFeedItem(
    private val commentsViewModel: CommentViewModel,
    private val postData: State<FetchSinglePostResponse?>,
    private val error: MutableState<String>,
    private val navController: NavController?,
    private val feedsViewModel: CommunityFeedsViewModel,
    private val context: Context,
    private val shareFeatureViewModel: ShareFeatureViewModel,
    private val showViewPostPoll: MutableState<Boolean>,
    private val pollData: MutableState<Pair<String, PollDetails?>>
) {
    /**
     * Takes a LazyItemScope so it can serve as an item body, but never reads the scope.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val commentsViewModel = this.commentsViewModel
        val postData = this.postData
        val error = this.error
        val navController = this.navController
        val feedsViewModel = this.feedsViewModel
        val context = this.context
        val shareFeatureViewModel = this.shareFeatureViewModel
        val showViewPostPoll = this.showViewPostPoll
        val pollData = this.pollData
        Box(modifier = Modifier.fillMaxWidth()) {
            // The shimmer shows only when no post is loaded and checkUserInput accepts the current
            // error. If the post is null and the check fails, the Box stays empty.
            if (postData.value == null &&
                checkUserInput(error.value)
            ) {
                GetItemShimmerCommunity(true)
            }
            if (postData.value != null) {
                // This assumes a non-null response always carries data.post; if either is null,
                // the !! throws during composition.
                val post = postData.value?.data?.post!!
                // getUserID is called twice: once to check admin rights and once for the ID passed
                // to FeedsPost.
                val admin = commentsViewModel.isAdmin(commentsViewModel.getUserID())
                val userID = commentsViewModel.getUserID()
                // These callbacks are created again on every recomposition, unlike openPoll below.
                val profileAction = FeedUserProfileAction(navController, feedsViewModel)
                val itemAction = FeedItemAction(post, navController)
                val postActionsTracker = FeedPostToggleAction(post, commentsViewModel)
                val navigationAction = FeedPostNoOpAction
                val navigation = FeatureDetailsAction(context, navController)
                val commentReactionAction =
                    PostCommentAction(post, commentsViewModel, context)
                val sharedPost = FeedDataShareAction(shareFeatureViewModel, context)
                // Opens the poll view for the tapped poll
                val openPoll = remember {
                    object : Function2<String, PollDetails?, Unit> {
                        override fun invoke(
                            elementId: String,
                            details: PollDetails?
                        ) {
                            showViewPostPoll.value = true
                            // The details may be null, but the element ID is still kept, as in the
                            // pair ("p1", null).
                            pollData.value = Pair(elementId, details)
                        }
                    }
                }
                // The arguments are positional, so their order, including the literal false, must
                // match FeedsPost's parameter list.
                FeedsPost(
                    post,
                    false,
                    profileAction,
                    itemAction,
                    postActionsTracker,
                    navigationAction,
                    userID,
                    admin,
                    navigation,
                    commentReactionAction,
                    sharedPost,
                    openPoll,
                    PollVoteAction(commentsViewModel, context)
                )
            }
        }
    }
}
