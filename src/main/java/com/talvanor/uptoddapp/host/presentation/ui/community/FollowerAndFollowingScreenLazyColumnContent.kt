/*
 * Fills a LazyListScope with a user-count header, then with rows for whichever tab the
 * selectedTabFeature string names: the paged followers list or the paged following list. Each list
 * is followed by rows that reflect its Paging refresh and append load states. Because the instance
 * serves as the list's content lambda, every run of invoke re-reads the State values it holds.
 * Load errors are written into the shared errorText and into a per-list flag (isErrorFollower or
 * isErrorFollowing), and the flag is checked before writing, so only the first error of each list
 * reaches errorText until the flag is reset elsewhere. The following tab also adds
 * suggested-expert rows, driven by isLoadingSuggestedExpert and suggestedExpert.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeatureExpertResponse
import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeaturedExpert
import com.talvanor.uptoddapp.host.domain.model.community.followingandfollower.Follower
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityFollowingAndFollowerViewModel
import com.talvanor.uptoddapp.host.utils.constant.FeaturePostPost
import com.talvanor.uptoddapp.host.utils.setLogCat

/**
 * The two error flags and errorText are left non-private because the private extension helpers at
 * the bottom of the file read and write them, and extension functions cannot reach private
 * members.
 */
internal class FollowerAndFollowingScreenLazyColumnContent(

    private val followingListResponse: LazyPagingItems<Follower>,
    private val followerListResponse: LazyPagingItems<Follower>,
    private val userCount: MutableState<String>,
    private val selectedTabFeature: State<String>,
    private val viewModel: CommunityFollowingAndFollowerViewModel ,
    private val targetId: String,
    private val navController: NavController,
    val isErrorFollowing: MutableState<Boolean>,
    val errorText: MutableState<String>,
    private val boxScope: BoxScope,
    private val isLoadingSuggestedExpert: State<Boolean?>,
    private val suggestedExpert: State<FeatureExpertResponse?>,
    val isErrorFollower : MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumnScope: LazyListScope) {
        lazyColumnScope.item {
            UserCountHeaderContent(userCount)
        }
        // The tab string must match an enum constant name exactly, case included. For example,
        // "FOLLOWERS" resolves to FOLLOWERS, while "followers" or an empty value resolves to null.
        val tabSelV = selectedTabFeature.value
        val myEnumVal = FeaturePostPost.values().find { v -> v.name == tabSelV }
        when (myEnumVal) {
            null -> {
                // With an unknown tab, the list holds only the count header and this blank item.
                lazyColumnScope.item {}
            }
            FeaturePostPost.FOLLOWERS -> {
                //============= Followers ==============================
                lazyColumnScope.apply {
                    // Row count and keys come from the paging snapshot. Reading an index through
                    // FollowerItemContent is what lets Paging trigger the next page load.
                    items(
                        count = followerListResponse.itemCount,
                        key = FollowerItemKey(followerListResponse),
                        itemContent = { FollowerItemContent(followerListResponse, viewModel = viewModel, targetID = targetId , navController = navController)(this, it) },
                    )

                    followerListResponse.apply {
                        val refresh = loadState.refresh
                        when {
                            // Refresh is checked separately from append, so a refresh state and an
                            // append state can each add three shimmer rows, up to six, placed
                            // after any rows already loaded.
                            refresh is LoadState.Error ->
                            {
                                // only the first error of this list is reported
                                if (!isErrorFollowerValue())
                                {
                                    // refresh.error is cast to Exception before being turned into
                                    // display text, and no context is passed to getErrorText.
                                    setErrorMessage(
                                        getErrorText(
                                            exception = refresh.error as Exception,
                                            context = null
                                        )
                                    )
                                    // Setting the flag blocks later refresh or append errors of
                                    // this list from replacing the message.
                                    setIsErrorFollower(true)
                                }

                                // Shimmer rows still show after an error unless paging reports the
                                // end, so a failed load still looks like it is in progress.
                                if (!refresh.endOfPaginationReached) {
                                    items(3)
                                    {
                                        shimmer1()
                                    }
                                }
                            }
                            refresh is LoadState.Loading -> {

                                setLogCat("TAG_COMMUNITY_LOADING", "Refresh LOADING IN..")

                                if (!refresh.endOfPaginationReached) {
                                    items(count = 3 ) // <-- Loading view , when data refresh
                                    {
                                        shimmer1()
                                    }
                                }

                            }
                            // A finished refresh adds nothing here. The loaded rows and the empty
                            // state come from the items call above and the append branch below.
                            refresh is LoadState.NotLoading -> {
                            }

                        }

                        // The append state covers loading of further pages at the end of the list.
                        val append = loadState.append
                        when {
                            append is LoadState.Error -> {

                                if (!isErrorFollowerValue())
                                {
                                    setErrorMessage(
                                        getErrorText(
                                            exception = append.error as Exception,
                                            context = null
                                        )
                                    )
                                    setIsErrorFollower(true)
                                }

                                if (!append.endOfPaginationReached) {
                                    items(3)
                                    {
                                        shimmer1()
                                    }
                                }
                            }
                            append is LoadState.Loading -> {
                                if (!append.endOfPaginationReached) {
                                    items(3) // <-- Loading view initially when data appending
                                    {
                                        shimmer1()
                                    }
                                }

                            }
                            append is LoadState.NotLoading -> {
                                // The empty view appears only when append has reached the end and
                                // no items are loaded. A list that is empty but still paging shows
                                // shimmer rows instead.
                                if (
                                    append.endOfPaginationReached
                                    && (itemCount <= 0)
                                ) {
                                    // <-- When No Data is available
                                    item {
                                        NoFollowerComposable()
                                    }

                                }

                            }

                        }

                    }

                    // A blank trailing item always ends the followers tab.
                    item {}


                }
            }
            FeaturePostPost.FOLLOWING -> {

                //========= Following =======================
                lazyColumnScope.apply {

                    // Unlike the followers list, FollowingItemContent is passed straight in as the
                    // item-content function rather than being wrapped in a lambda.
                    items(
                        count = followingListResponse.itemCount,
                        key = FollowingItemKey(followingListResponse),
                        itemContent = FollowingItemContent(followingListResponse,viewModel = viewModel,targetId = targetId,navController = navController),

                        )

                    followingListResponse.apply {
                        val refresh = loadState.refresh
                        when {
                            // This branch mirrors the followers refresh handling but reads and
                            // sets the isErrorFollowing flag, so an error in one list does not
                            // block reporting an error in the other.
                            refresh is LoadState.Error ->{


                                // only the first error of this list is reported
                                if (!isErrorFollowingValue())
                                {
                                   setErrorMessage(
                                       getErrorText(

                                               exception = refresh.error as Exception,
                                               context = null

                                       )
                                   )
                                    setIsErrorFollowing(true)
                                }

                                if (!refresh.endOfPaginationReached) {
                                    items(3)
                                    {
                                        shimmer1()
                                    }
                                }
                            }
                            refresh is LoadState.Loading -> {

                                setLogCat("TAG_COMMUNITY_LOADING", "Refresh LOADING IN..")

                                if (!refresh.endOfPaginationReached) {
                                    items(count = 3 ) // <-- Loading view , when data refresh
                                    {
                                        shimmer1()
                                    }
                                }

                            }
                            refresh is LoadState.NotLoading -> {
                            }

                        }

                        // Append handling for the following list works the same way as for
                        // followers, with separate error tracking.
                        val append = loadState.append
                        when {
                            append is LoadState.Error -> {

                                if (!isErrorFollowingValue())
                                {

                                    setErrorMessage(
                                        getErrorText(
                                            exception = append.error as Exception,
                                            context = null
                                        )
                                    )

                                    setIsErrorFollowing(true)
                                }



                                if (!append.endOfPaginationReached) {
                                    items(3)
                                    {
                                        shimmer1()
                                    }
                                }
                            }
                            append is LoadState.Loading -> {
                                if (!append.endOfPaginationReached) {
                                    items(3) // <-- Loading view initially when data appending
                                    {
                                        shimmer1()
                                    }

                                }

                            }
                            append is LoadState.NotLoading -> {
                                // When no users are followed, the loading state of the suggested
                                // experts is passed to the empty view. This is in addition to the
                                // expert rows added below.
                                if (
                                    append.endOfPaginationReached
                                    && (itemCount <= 0)
                                ) {
                                    // <-- When No Data is available
                                    item {
                                        EmptyFollowingContent(boxScope, viewModel, isLoadingSuggestedExpert)
                                    }

                                }

                            }
                        }
                    }





                    // ========= suggested Experts ================
                    if (isLoadingSuggestedExpert.value == true) {

                        // isLoadingSuggestedExpert is a nullable Boolean. True shows three
                        // shimmer2 rows, false shows the experts, and null shows neither.
                        items(count = 3)
                        {
                            shimmer2()
                        }
                    }
                    if (isLoadingSuggestedExpert.value == false) {
                        // The header, the expert rows and the footer are added only when the
                        // response holds at least one featured expert.
                        if (!suggestedExpert.value?.data?.featuredExperts.isNullOrEmpty())
                        {
                            item {
                                SuggestedExpertsHeader()
                            }


                            // The elvis fallback only satisfies the nullable type, since the check
                            // above has already confirmed a non-empty list.
                            val items: List<FeaturedExpert> = suggestedExpert.value?.data?.featuredExperts ?: emptyList()

                            // With a null key, expert rows are identified by position. Each row's
                            // contentType comes from SuggestedExpertContentType.
                            lazyColumnScope
                                .items(
                                    count = items.size,
                                    key = null,
                                    contentType = SuggestedExpertContentType(items),
                                    itemContent =SuggestedExpertContent(items,viewModel,navController)
                                ) // item composable

                            item {
                                SuggestedExpertsFooter(navController = navController)
                            }

                        }
                    }



                    // A blank trailing item always ends the following tab, after any
                    // suggested-expert rows.
                    item {}

                }
            }
            else -> {}

        }

    }


}


/**
 * Writes the followers error flag. Once it is true, further follower load errors are not written
 * to errorText.
 */
private fun FollowerAndFollowingScreenLazyColumnContent.setIsErrorFollower(boolean:Boolean)
{
    isErrorFollower.value=boolean
}
/**
 * Writes the following error flag, which gates error reporting for the following list.
 */
private fun FollowerAndFollowingScreenLazyColumnContent.setIsErrorFollowing(boolean:Boolean)
{
    isErrorFollowing.value=boolean
}
/**
 * Overwrites the shared error text that both lists write to.
 */
private fun FollowerAndFollowingScreenLazyColumnContent.setErrorMessage(string:String)
{
    errorText.value=string
}


/**
 * Returns whether a following-list error has already been recorded.
 */
private fun FollowerAndFollowingScreenLazyColumnContent.isErrorFollowingValue():Boolean
{
    return isErrorFollowing.value
}
/**
 * Returns whether a followers-list error has already been recorded.
 */
private fun FollowerAndFollowingScreenLazyColumnContent.isErrorFollowerValue():Boolean
{
    return isErrorFollower.value
}
