/*
 * Builds the community feed screen: a paged list of posts and stories with pull-to-refresh, image
 * prefetching, a story picker from the gallery and several bottom sheets for comments, polls,
 * errors and new posts. CommunityScreen collects paging and feature state from CommunityViewModel.
 * It hands the list rendering to communityListContent through callbacks that write local state,
 * and that state decides which sheet is shown. GetCommuntiyScreenName and profileScreen draw the
 * header with the search button, the profile entry and the story row. Back presses either pop the
 * stack or, when MainConstant.isBadgeScreen is set, clear it and jump to a home route chosen by
 * subscription type.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.app.Activity
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import androidx.paging.LoadState
import coil.Coil
import coil.decode.VideoFrameDecoder
import coil.request.ImageRequest
import coil.request.videoFrameMicros
import coil.size.Size
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import com.talvanor.uptoddapp.host.domain.model.community.post.PollDetails
import com.talvanor.uptoddapp.host.domain.model.community.story.CreateStories
import com.talvanor.uptoddapp.host.domain.model.community.story.apis.getallsotries.Story
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.CommentBottomSheetScreen
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.CreatePostBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.PollVoteBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.community.getImageList
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ShareFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor
import com.talvanor.uptoddapp.host.presentation.theme.todayDarkColor
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.AskQueryButton
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityViewModel
import com.talvanor.uptoddapp.host.presentation.ui.playtime.viewmodel.PlayTimeViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.MainConstant
import com.talvanor.uptoddapp.host.utils.constant.SubscriptionType
import kotlinx.coroutines.launch

/**
 * Screen entry point. A null controller is accepted, as the preview uses it, and every navigation
 * call is null-safe. isBottomNav switches between a back arrow and a top spacer and moves the
 * floating button up.
 */
@Composable
fun CommunityScreen(
    controller: NavController?,
    isBottomNav: Boolean
) {
    // Id of the post whose comments are open. The comment sheet shows only while this is
    // non-empty, and dismissing or leaving through a profile resets it to "".
    var commentSection by remember { mutableStateOf("") }

    // All three view models come from viewModel(), so they survive recomposition and are scoped to
    // the current owner rather than recreated per frame.
    val communityViewModel: CommunityViewModel = viewModel()
    val commentViewModel: CommentViewModel = viewModel()
    val sharedFeatureViewModel: ShareFeatureViewModel = viewModel()

    val featureExperts by communityViewModel.featureResponse.collectAsState()

    // Prefetch images to reduce loading time
    val context = LocalContext.current
    // Coil's shared loader. Requests enqueued below only warm its cache, and their results are
    // never read here.
    val imageLoader = Coil.imageLoader(context)

    val post: LazyPagingItems<FeedData> =
        communityViewModel.postItemListResponse.collectAsLazyPagingItems()
    val storyList: LazyPagingItems<Story> =
        communityViewModel.storyListResponse.collectAsLazyPagingItems()

    val deletePost by commentViewModel.deletedPost.collectAsState()

    // Handles the result of a picker activity. With multiple selection the URIs arrive in
    // clipData; otherwise the single URI is in data.data. Null items are skipped, and nothing
    // happens when the result is not RESULT_OK or no URI was found.
    val launcherGallery =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val data = activityResult.data
                val clipData = data?.clipData
                val selectedUris = mutableListOf<Uri>()
                if (clipData != null) {
                    for (i in 0 until clipData.itemCount) {
                        val uri = clipData.getItemAt(i)?.uri
                        uri?.let {
                            selectedUris.add(it)
                        }
                    }
                } else {
                    activityResult.data?.data?.also {
                        selectedUris.add(it)
                    }
                }
                if (selectedUris.isNotEmpty()) {
                    val creteStories: CreateStories = CreateStories(selectedUris)
                    // The selection is stored in the current entry's savedStateHandle before
                    // navigating, so it is already in place when the create-stories destination is
                    // reached.
                    controller?.currentBackStackEntry?.savedStateHandle?.set(
                        "OBJECT_STORIES",
                        creteStories
                    )
                    controller?.safeNavigation(NavigationList.Community_Create_Stories)
                }
            }
        }
    val isRefreshing = communityViewModel.isRefreshing().collectAsState()

    // The indicator is driven by the view model's refreshing flow, and pulling calls
    // refreshCommunity. The state is recomposed with each new isRefreshing value.
    val pullRefreshState: PullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing.value,
        onRefresh = { communityViewModel.refreshCommunity() })

    val lazyListState = rememberLazyListState()

    // A value of -1 is treated below as "not yet placed", which triggers the first placement once
    // feature data arrives.
    val currentExpertIndex by communityViewModel.currentCommunityIndex.collectAsState()
    var errorMsg: String by remember { mutableStateOf("") }
    // String passed down to the list content and written back by it through
    // setStoredAmityException, so the value survives recompositions of the list.
    var isPagingError by remember { mutableStateOf("") }
    var isPollSectionOpen by remember { mutableStateOf(false) }
    // First element is the second value given to setVoteData and becomes selectedId of the poll
    // sheet; the second is the poll itself, null until a poll is opened.
    var mPollData by remember { mutableStateOf(Pair<String, PollDetails?>("", null)) }
    LaunchedEffect(Unit) {
        // Runs once, on first composition, and sets a flag kept on PlayTimeViewModel's companion.
        PlayTimeViewModel.isApiDetail = true
    }
    var isPostApiCall: Boolean by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // The lambda reads isPostApiCall each time it is invoked rather than capturing its value
        // now. communityApiCall therefore sees the flag flip to true later, when posts arrive.
        launch { communityApiCall(communityViewModel, lazyListState) { isPostApiCall } }
    }
    LaunchedEffect(key1 = storyList) {
        // Keyed on the paging object, so it runs again only if a new LazyPagingItems instance is
        // produced. Stories are requested only when none are loaded yet.
        if (storyList.itemCount <= 0) communityViewModel.storiesPost()
    }
    LaunchedEffect(key1 = post.loadState.refresh) {
        // Feature data is fetched once the first refresh of posts has finished with at least one
        // item and nothing was fetched before. An empty feed or an error state skips the call.
        if (post.loadState.refresh is LoadState.NotLoading && post.itemCount > 0 && featureExperts == null) communityViewModel.communityFeaturesApi()
    }
    LaunchedEffect(key1 = featureExperts) {
        // Places the feature block relative to the current scroll position the first time data
        // exists. For example, with item 0 visible the index becomes 3. Later changes to
        // featureExperts do nothing, because the index is then no longer -1.
        if (featureExperts != null && currentExpertIndex == -1) communityViewModel.updateCurrentIndex(
            lazyListState.firstVisibleItemIndex + 3
        )
    }

    // Trigger prefetching for upcoming visible items
    val firstVisibleIndex = remember {
        derivedStateOf { lazyListState.firstVisibleItemIndex }
    }
    LaunchedEffect(firstVisibleIndex.value) {
        // i takes the values 1 and 2. With item 5 first on screen, posts 6 and 7 are prefetched
        // when they exist within itemCount. Reading post[index] also counts as an access for the
        // paging library.
        for (i in 1 until 3) { // Prefetch the next 2 items after the first
            val upcomingIndex = lazyListState.firstVisibleItemIndex + i
            if (upcomingIndex < post.itemCount) {
                val nextImageUrl = post[upcomingIndex]?.mediaUrlDetail ?: emptyList()
                // Each media entry is enqueued by type. Any type other than "IMAGE" or "VIDEO" is
                // ignored. The compressed URL is preferred, with the plain media URL as fallback.
                getImageList(nextImageUrl).forEach { viewPage ->
                    when (viewPage.type) {
                        "IMAGE" -> imageLoader.enqueue(
                            ImageRequest.Builder(context)
                                .data(viewPage.mediaUrl.compressedMediaUrl ?: viewPage.mediaUrl.mediaUrl)
                                .size(Size.ORIGINAL)
                                .build()
                        )

                        "VIDEO" -> {
                            // When checkUserInput on the thumbnail returns true, a frame is
                            // decoded from the video itself at one second (1_000_000 microseconds)
                            // with Coil's VideoFrameDecoder. Otherwise the compressed thumbnail,
                            // or the media URL, is loaded at original size.
                            val videoRequest = if (viewPage.mediaUrl.thumbnail.checkUserInput()) {
                                ImageRequest.Builder(context)
                                    .data(viewPage.mediaUrl.compressedMediaUrl ?: viewPage.mediaUrl.mediaUrl)
                                    .videoFrameMicros(1_000_000)
                                    .decoderFactory { result, options, _ ->
                                        VideoFrameDecoder(
                                            result.source,
                                            options
                                        )
                                    }
                                    .build()
                            } else {
                                ImageRequest.Builder(context)
                                    .data(viewPage.mediaUrl.compressedThumbnail ?: viewPage.mediaUrl.mediaUrl)
                                    .size(Size.ORIGINAL)
                                    .build()
                            }
                            imageLoader.enqueue(videoRequest)
                        }
                    }
                }
            }
        }
    }
    LaunchedEffect(key1 = post.itemCount) {
        // The flag only ever moves from false to true here, once the first posts are counted.
        // Nothing in this screen sets it back.
        if (!isPostApiCall && post.itemCount > 0) isPostApiCall = true
    }
    // Overrides system back for the whole screen. The badge path clears the flag first, so a
    // second back press pops normally.
    BackHandler {
        if (MainConstant.isBadgeScreen) {
            MainConstant.isBadgeScreen = false
            // valueOf needs subscriptionType to be exactly a constant name of SubscriptionType.
            // Matching constants not listed here fall into the empty else branch, and the press is
            // then consumed without navigating.
            when (SubscriptionType.valueOf(communityViewModel.subscriptionType)) {
                SubscriptionType.SUPER_DAILY_PROGRAM -> controller?.let {
                    it.navigateWithPopUpToEnd(
                        NavigationList.superHomeScreen
                    )
                }

                SubscriptionType.PREMIUM_PROGRAM -> controller?.let {
                    it.navigateWithPopUpToEnd(
                        NavigationList.premiumHomeScreen
                    )
                }

                SubscriptionType.INTRO_PROGRAM -> controller?.let {
                    it.navigateWithPopUpToEnd(
                        NavigationList.freeParentingFreeHomeScreen
                    )
                }

                else -> {

                }
            }
        } else {
            controller?.popBackStack()
        }
    }
    // The error sheet is driven by errorMsg: setError from the list fills it, and tapping the
    // sheet clears it to "", which hides it on the next composition.
    if (errorMsg.checkUserInput().not()) {
        ErrorOccurredBottomSheet(
            errorMsg,
            null,
            onclick = {
                errorMsg = ""
            }
        )
    }
    var isQueryPostShow: Boolean by remember { mutableStateOf(false) }
    // The sheet's result string picks the route suffix: "ASK_QUERY" adds "/Query" and
    // "CREATE_POST" adds "/null". Any other value only closes the sheet.
    if (isQueryPostShow) CreatePostBottomSheet(
        show = isQueryPostShow,
        onDismiss = {
            isQueryPostShow = false
        },
        onSelection = {
            isQueryPostShow = false
            if (it == "ASK_QUERY") controller?.safeNavigation(NavigationList.COMMUNITY_CREATE_POST + "/Query")
            else if (it == "CREATE_POST") controller?.safeNavigation(NavigationList.COMMUNITY_CREATE_POST + "/null")
        }
    )
    Scaffold(modifier = Modifier
        .fillMaxSize(),
    floatingActionButton = {
        AskQueryButton(Modifier.offset(y = if (isBottomNav) (-80).dp else (-20).dp), onClick = {
            isQueryPostShow = true
        })
    },
    containerColor = Color.White,

    ) {
        // Reports this screen under the fixed name "COMMUNITY_SCREEN" on every composition of the
        // scaffold content.
        MixPanelAnalyzed(screenName = "COMMUNITY_SCREEN")
        Column(Modifier.padding(it)) {
            if (isBottomNav.not())
                // While the badge flag is set, the arrow receives no controller. Its own click
                // handler still resets the feature index to 0 and pops the stack.
                BackArrow(navigationController = if(MainConstant.isBadgeScreen) null else controller) {
                    communityViewModel.updateCurrentIndex(0)
                    controller?.popBackStack()
                }
            else Spacer(modifier = Modifier.height(16.dp))
            Box(modifier = Modifier
                .pullRefresh(pullRefreshState)
            ) {
                // Every row, including stories and features, is emitted by communityListContent.
                // Its callbacks only write the local state declared above, which keeps sheet
                // visibility owned by this screen.
                LazyColumn(state = lazyListState) {
                        communityListContent(
                            post = post,
                            communityViewModel = communityViewModel,
                            storyList = storyList,
                            controller = controller,
                            launcherGallery = launcherGallery,
                            commentViewModel = commentViewModel,
                            deletedPost = deletePost,
                            openCommentSection = { postId ->
                                commentSection = postId
                            },
                            context = context,
                            shareFeatureViewModel = sharedFeatureViewModel,
                            setVoteData = { isOpen, isShowResult, pollData ->
                                isPollSectionOpen = isOpen
                                mPollData = Pair(isShowResult, pollData)
                            },
                            featureExperts = featureExperts,
                            currentExpertIndex = currentExpertIndex,
                            isStoredAmityException = isPagingError,
                            setStoredAmityException = { exception ->
                                isPagingError = exception
                            },
                            setError = { error ->
                                errorMsg = error
                            },
                        )
                }

                // Drawn after the list inside the same Box, so it overlays the top of the list
                // instead of pushing it down.
                PullRefreshIndicator(
                    refreshing = isRefreshing.value,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
            // Both sheets are always composed, and their show flags decide visibility. The comment
            // sheet is closed before navigating to a profile route, so it is not left open on
            // return.
            CommentBottomSheetScreen(
                show = commentSection.checkUserInput().not(),
                postID = commentSection,
                onProfileClick = { route ->
                    commentSection = ""
                    controller?.safeNavigation(route)
                },
                communityViewModel = commentViewModel,
                onDismiss = {
                    commentSection = ""
                }
            )
            // Dismissal only clears isPollSectionOpen. mPollData keeps the last poll until
            // setVoteData replaces it.
            PollVoteBottomSheet(
                show = isPollSectionOpen,
                selectedId = mPollData.first,
                data = mPollData.second,
                commentViewModel,
                dismissDialog = {
                    isPollSectionOpen = false
                }
            )
        }
    }
}

/**
 * Header variant showing the avatar or initial, then "Community" above the user name in a smaller
 * grey span. The whole row is clickable with no ripple because indication is null.
 */
@Composable
private fun GetCommunityName(
    userImage: String?,
    userName: String,
    profile: () -> Unit
) {
    Row(
        Modifier
            .padding(start = 16.dp, top = 14.dp, end = 16.dp)
            .clickable(remember { MutableInteractionSource() }, null) { profile() },
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Blue background, 1dp padding, then white background on the same circle, which leaves a
        // 1dp blue ring around the avatar.
        Box(
            Modifier
                .background(blueButtonColor, CircleShape)
                .padding(1.dp)
                .background(Color.White, CircleShape)
        ) {
            if (userImage.checkUserInput().not()) {
                ImageView(
                    Modifier
                        .clip(CircleShape)
                        .size(58.dp), userImage.toString(),
                    ContentScale.Crop, "Support Information"
                )
            } else {
                // Fallback when no image is usable. It shows the first character of userName, and
                // userName must be non-empty because first() throws on an empty string.
                Text(
                    text = userName.first().toString(),
                    modifier = Modifier
                        .size(58.dp)
                        .background(blueButtonColor, CircleShape),
                    style = TextStyle(
                        fontSize = 40.sp,
                        fontFamily = regularDmSans,
                        fontWeight = FontWeight(400),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                    )
                )
            }
        }
        Row(
            Modifier
                .align(Alignment.CenterVertically),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                buildAnnotatedString {
                    append("Community")
                    append("\n")
                    // Only the user name takes this span style. "Community" and the line break
                    // keep the outer 20sp bold black style.
                    withStyle(
                        SpanStyle(
                            color = lightGreyColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = boldDmSans
                        )
                    ) {
                        append(userName)
                    }
                },
                modifier = Modifier
                    .weight(1f),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight.W700
                )
            )
        }
    }
}

/**
 * Top of the feed: a title with a round search button, then a horizontal row whose first item is
 * the user's own profile entry, followed by one item per loaded story. The content builders are
 * called to obtain a composable and invoked immediately.
 */
@Composable
fun GetCommuntiyScreenName(
    image: String,
    name: String,
    userid: String,
    stories: LazyPagingItems<Story>,
    viewStory: (Story) -> Unit,
    onCreateStory: () -> Unit,
    onProfileScreen: () -> Unit,
    search:()->Unit
) {
    Column(
        modifier = Modifier
    ) {
        Row(Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                "Community", style = TextStyle(
                    fontSize = 20.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight(700),
                    color = Color.Black
                )
            )
            // Clipping comes after the background but before clickable, so the touch ripple is
            // kept inside the circle.
            Box(modifier = Modifier
                .background(color = textFieldBorderColor, CircleShape)
                .clip(CircleShape)
                .clickable { search() }
                .padding(8.dp))
            {
                Icon(Icons.Default.Search, contentDescription = "Search Icon", tint = Color.White)
            }
        }
        LazyRow(
            modifier = Modifier.padding(top = 18.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            item {
                ProfileItemContent(image, name, onProfileScreen, onCreateStory)()
            }
            // LazyRow needs distinct keys, so every story's hashCode must differ. Items not yet
            // loaded are handled by itemKey rather than by this lambda.
            items(count = stories.itemCount, key = stories.itemKey { it.hashCode() }) { index ->
                StoriesItemContent(stories, userid, viewStory)(index)
            }
        }
    }
}

/**
 * Profile bubble with an add badge at its bottom-right corner. Tapping the avatar calls
 * onProfileScreen, and tapping the badge calls onClick; the two targets are separate.
 */
@Composable
fun profileScreen(image: String, name: String, onProfileScreen:()->Unit, onClick: () -> Unit) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier,
        ) {
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .border((1).dp, blueButtonColor, CircleShape)
                    .clickable { onProfileScreen() }
            ) {
                // With no image, the first letter of name is shown uppercased. An empty name makes
                // firstOrNull null, and toString then renders the text "null".
                if (image.checkUserInput().not()) {
                    ImageView(
                        Modifier
                            .padding(2.dp)
                            .clip(CircleShape)
                            .size((68).dp),
                        image, ContentScale.Crop,
                        "Support Information"
                    )
                } else {
                    Text(
                        text = name.firstOrNull()?.uppercaseChar().toString(),
                        modifier = Modifier
                            .size((68).dp)
                            .background(blueButtonColor, CircleShape),
                        style = TextStyle(
                            fontSize = 50.sp,
                            fontFamily = regularDmSans,
                            fontWeight = FontWeight(400),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                        )
                    )
                }
            }
            // Aligned to BottomEnd of the outer Box so the badge overlaps the avatar's corner
            // instead of sitting below it.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .border((1).dp, todayDarkColor, CircleShape)
                    .background(Color.White, CircleShape)
                    .clickable { onClick.invoke() }
            ) {
                Image(
                    painterResource(R.drawable.ic_add),
                    contentDescription = "Content_add",
                    modifier = Modifier.padding(5.dp),
                    contentScale = ContentScale.Fit, colorFilter = ColorFilter.tint(todayDarkColor)
                )
            }

        }
        Text(
            text = "My Profile",
            style = TextStyle(
                fontSize = 12.sp,
                lineHeight = 12.16.sp,
                fontFamily = mediumDmSans,
                fontWeight = FontWeight(500),
                color = lightGreyColor,
                textAlign = TextAlign.Center,
            )
        )

    }
}


/**
 * Renders the screen with no controller and without a bottom bar, so the back arrow is shown and
 * every navigation call is skipped.
 */
@Composable
@Preview
private fun CommunityScreenPreview() {
    TalvaNorTheme {
        CommunityScreen(null, false)
    }
}
