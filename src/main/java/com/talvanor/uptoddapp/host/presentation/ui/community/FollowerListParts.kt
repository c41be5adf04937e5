/*
 * Adapters that give the followers/following list's pieces the forms that LazyColumn and the
 * paging items need. These are key and content-type functions, item lambdas that take a position,
 * and header, empty and footer composables. The list-content builder wraps plain values in new
 * mutableStateOf holders each time it runs, so writes to those holders never reach the caller.
 * Only userCount is passed through live. Expert profiles open through safeNavigation only when
 * checkUserInput returns false for the route.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.clickable
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeatureExpertResponse
import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeaturedExpert
import com.talvanor.uptoddapp.host.domain.model.community.followingandfollower.Follower
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.GetCommunityCommentShimmer
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityFollowingAndFollowerViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

// The pieces the followers/following list (FollowerAndFollowingScreenLazyColumnContent) draws.

/** The list's content for the screen's current state. */
fun getFollowerAndFollowingListContent(
    followingListResponse: LazyPagingItems<Follower>,
    followerListResponse: LazyPagingItems<Follower>,
    userCount: MutableState<String>,
    selectedTab: String,
    viewModel: CommunityFollowingAndFollowerViewModel,
    targetId: String,
    navController: NavController,
    isErrorFollowing: Boolean,
    errorText: String,
    boxScope: BoxScope,
    isLoadingSuggestedExpert: Boolean?,
    suggestedExpert: FeatureExpertResponse?,
    isErrorFollower: Boolean,
): LazyListScope.() -> Unit = {
    FollowerAndFollowingScreenLazyColumnContent(
        followingListResponse, followerListResponse, userCount, mutableStateOf(selectedTab), viewModel, targetId,
        navController, mutableStateOf(isErrorFollowing), mutableStateOf(errorText), boxScope,
        mutableStateOf(isLoadingSuggestedExpert), mutableStateOf(suggestedExpert), mutableStateOf(isErrorFollower)
    ).invoke(this)
}

/** A paging error's text for the error sheet. */
fun getErrorText(exception: Exception?, context: Context?): String = getErrorText(null, exception)

/** The count of the shown tab's members. */
@Composable
fun UserCountHeaderContent(userCount: MutableState<String>) {
    // The count string is shown as it is. For example, "12" reads "12 users".
    Text("${userCount.value} users", style = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans, color = blackColor))
}

/**
 * peek reads a loaded item without triggering a page load. Adding the index keeps keys unique: id
 * "u7" at index 3 gives "u7-3", and an unloaded slot 9 gives "null-9". Because the index is part
 * of the key, inserting items ahead of a row changes its key.
 */
fun FollowerItemKey(items: LazyPagingItems<Follower>): (Int) -> Any = { index -> "${items.peek(index)?.id}-$index" }

/**
 * This is the same key scheme as the followers list.
 */
fun FollowingItemKey(items: LazyPagingItems<Follower>): (Int) -> Any = { index -> "${items.peek(index)?.id}-$index" }

/** A member the shown member follows: tapping Follow follows them too, tapping a followed one opens them. */
fun FollowingItemContent(
    followingListResponse: LazyPagingItems<Follower>,
    viewModel: CommunityFollowingAndFollowerViewModel,
    targetId: String,
    navController: NavController?,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    FollowerItemContent(followingListResponse, viewModel, targetId, navController)(this, index)
}

/**
 * Both shimmer composables draw the same comment shimmer.
 */
@Composable
fun shimmer1() = GetCommunityCommentShimmer()

@Composable
fun shimmer2() = GetCommunityCommentShimmer()

@Composable
fun NoFollowerComposable() {
    // The text the followers tab shows when it has no members.
    Text("No followers yet", style = TextStyle(fontSize = 16.sp, fontFamily = boldDmSans, color = blackColor))
}

/** An empty following list: says so and asks for the experts to suggest. */
@Composable
fun LazyItemScope.EmptyFollowingContent(boxScope: BoxScope, viewModel: CommunityFollowingAndFollowerViewModel, isLoadingSuggestedExpert: State<Boolean?>) {
    // NoUsersPlaceholder builds a value that with() puts in scope. That value is then invoked with
    // this LazyItemScope as its receiver.
    with(NoUsersPlaceholder(boxScope, viewModel, isLoadingSuggestedExpert)) { this@EmptyFollowingContent.invoke() }
}

@Composable
fun SuggestedExpertsHeader() {
    // The title above the suggested experts.
    Text("Suggested Experts", style = TextStyle(fontSize = 16.sp, fontFamily = boldDmSans, color = blackColor))
}

/**
 * Every expert row reports the same content type, so LazyColumn can reuse any expert row's
 * composition for another.
 */
fun SuggestedExpertContentType(items: List<FeaturedExpert>): (Int) -> Any? = { "expert" }

/** A suggested expert: Follow toggles following them, the row opens their profile. */
fun SuggestedExpertContent(
    items: List<FeaturedExpert>,
    viewModel: CommunityFollowingAndFollowerViewModel,
    navController: NavController?,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    ShowSuggestionProfile(items[index], FollowToggleHandler(viewModel)) { expert ->
        val route = AppFeatureNavigation("COMMUNITY_USER", expert.id)
        // The index must lie within items, so the caller sizes these rows by items.size. The route
        // names the expert's id and is followed only when checkUserInput returns false for it.
        if (!checkUserInput(route)) navController?.safeNavigation(route)
    }
}

@Composable
fun SuggestedExpertsFooter(navController: NavController?) {
    // The link opens the full suggested experts list. With a null controller the tap does nothing.
    Text("See all experts", modifier = Modifier.clickable { navController?.safeNavigation(NavigationList.suggestedExpertScreenList) },
        style = TextStyle(fontSize = 14.sp, fontFamily = boldDmSans, color = blueButtonColor))
}

/** Whether the reader follows this expert. */
var FeaturedExpert.following: Boolean?
    get() = isFollowing
    set(value) { isFollowing = value }
