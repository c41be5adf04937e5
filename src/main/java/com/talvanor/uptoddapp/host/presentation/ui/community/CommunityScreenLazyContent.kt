/*
 * Fills a LazyColumn with the community feed: a stories header, one row per paged post, shimmer
 * placeholder rows chosen from the Paging refresh and append states, then a bottom spacer. Load
 * errors become text through getErrorText and reach setError only when that text differs from
 * isStoredAmityException, which setStoredAmityException then updates. The caller therefore has to
 * hold that value and pass it back on the next call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeatureExpertResponse
import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import com.talvanor.uptoddapp.host.domain.model.community.post.PollDetails
import com.talvanor.uptoddapp.host.domain.model.community.story.apis.getallsotries.Story
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ShareFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityViewModel
import com.talvanor.uptoddapp.host.utils.setLogCat


/**
 * Runs as the body of a LazyListScope and only registers items. The header gets the view model,
 * stories, controller and gallery launcher, while the feed rows receive the comment, share, vote
 * and expert arguments.
 */
internal fun LazyListScope.communityListContent(
    post: LazyPagingItems<FeedData>?,
    communityViewModel: CommunityViewModel,
    storyList: LazyPagingItems<Story>,
    controller: NavController?,
    launcherGallery: ManagedActivityResultLauncher<Intent, ActivityResult>,
    commentViewModel: CommentViewModel,
    deletedPost: List<String>,
    openCommentSection: (String) -> Unit,
    context: Context,
    shareFeatureViewModel: ShareFeatureViewModel,
    setVoteData: (Boolean, String, PollDetails?) -> Unit,
    featureExperts: FeatureExpertResponse?,
    currentExpertIndex: Int,
    isStoredAmityException: String,
    setStoredAmityException: (String) -> Unit,
    setError: (String) -> Unit,
) {
    val lazyColumn = this
        lazyColumn.item {
            // The header item is registered unconditionally, so stories show even while posts are
            // null, loading or failed.
            StoriesHeaderContent(communityViewModel, storyList, controller, launcherGallery)()
        }
        // A null paging list skips the post and load-state sections and shows three
        // ShimmerEffectContent rows instead.
        if (post != null) {
            // Posts not yet loaded return null and are keyed by their position until the real id
            // arrives; an Int position never equals a String id.
            lazyColumn.items(
                count = post.itemCount,
                key = { post[it]?.id ?: it }
            ) {
                // Indexing LazyPagingItems reads the row and tells Paging this position was
                // accessed, which drives further page loads. A slot whose data has not arrived
                // gives null and draws nothing.
                val item = post[it]
                item?.let { postData ->
                    if (postData.id !in deletedPost) {
                        // The row content is given the whole paging list and the index rather than
                        // postData, and is invoked with this LazyItemScope.
                        CommunityFeedItemContent(
                            post,
                            commentViewModel,
                            deletedPost,
                            controller,
                            openCommentSection,
                            context,
                            shareFeatureViewModel,
                            setVoteData,
                            featureExperts,
                            currentExpertIndex
                        )(this, it
                        )
                    }
                }
            }
            post.apply {
                if (post.loadState.refresh is LoadState.Error) {
                    val e = post.loadState.refresh as LoadState.Error
                    setLogCat("TAG_COMMUNIT_ERROR", "POST ${e.error.message}")
                    // Only report an error once until a different one occurs
                    if (isStoredAmityException != getErrorText(null, e.error as Exception)) {
                        setError(getErrorText(null, e.error as Exception))
                        // Recording the text here is what the comparison above relies on; the
                        // caller must pass this stored value back as isStoredAmityException next
                        // time.
                        setStoredAmityException(
                            
                            getErrorText(null, e.error as Exception)
                        )
                    }
                    // Three StoriesShimmerEffect rows follow a failed refresh unless the error
                    // reports the end of pagination.
                    if (!e.endOfPaginationReached) {
                        lazyColumn.items(3) {
                            StoriesShimmerEffect()
                        }
                    }
                } else if (post.loadState.refresh is LoadState.Loading) {
                    setLogCat("TAG_COMMUNITY_LOADING", "Refresh LOADING IN..")
                    // While the first page loads, three ShimmerEffectContent rows are added after
                    // whatever posts are already counted.
                    if (!(post.loadState.refresh as LoadState.Loading).endOfPaginationReached) {
                        lazyColumn.items(3) {
                            ShimmerEffectContent()
                        }
                    }
                } else if (post.loadState.refresh is LoadState.NotLoading) {
                }
                // Append is checked independently of refresh, so their placeholders stack: for
                // example, a refresh in Loading plus an append in NotLoading without end of
                // pagination add 3 + 3 = 6 shimmer rows.
                if (post.loadState.append is LoadState.Error) {
                    val e = post.loadState.append as LoadState.Error
                    setLogCat("TAG_COMMUNIT_ERROR", "POST ${e.error.message}")
                    if (isStoredAmityException != getErrorText(null, e.error as Exception)) {
                        setError(getErrorText(null, e.error as Exception))
                        setStoredAmityException(
                            
                            getErrorText(null, e.error as Exception)
                        )
                    }
                    if (!e.endOfPaginationReached) {
                        lazyColumn.items(3) {
                            StoriesShimmerEffect()
                        }
                    }
                } else if (post.loadState.append is LoadState.Loading) {
                    setLogCat("TAG_COMMUNITY_LOADING", " append LOADING IN..")
                    if (!(post.loadState.append as LoadState.Loading).endOfPaginationReached) {
                        lazyColumn.items(3) {
                            ShimmerEffectContent()
                        }
                    }
                } else if (post.loadState.append is LoadState.NotLoading) {
                    setLogCat("TAG_COMMUNITY_NOT_LOADING", "append NOT_LOADING state ${(post.loadState.append as LoadState.NotLoading).endOfPaginationReached}?")
                    // Even when idle, an append that has not reached the end keeps three shimmer
                    // rows at the bottom; they disappear only once the last page is loaded.
                    if (!(post.loadState.append as LoadState.NotLoading).endOfPaginationReached) {
                        lazyColumn.items(3) {
                            ShimmerEffectContent()
                        }
                    }
                }
            }
        } else {
            lazyColumn.items(3) {
                ShimmerEffectContent()
            }
        }
        // The bottom spacer is always the last item, after posts and placeholders.
        lazyColumn.item {
            BottomSpace()
        }
}
