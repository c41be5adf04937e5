/*
 * Renders the community Q&A feed: a profile header, a paged list of posts, a button that opens
 * post creation, and sheets for errors and comments. CommunityQnAScreen reads paged posts and the
 * user response from CommunityQnAViewModel, sends likes and comment-sheet state through
 * CommentViewModel, and routes post taps to other destinations. Before each of those navigations
 * it writes the needed id into the current back stack entry's savedStateHandle. Two string states
 * drive the sheets: each sheet shows while checkUserInput on its string returns false, and
 * dismissing it resets the string to empty. As the first visible list index changes, media of
 * nearby posts is queued into Coil's shared image loader so it is cached before it scrolls in, and
 * ProfileInformationQnA draws a header block of title, avatar, name, badge and a question entry.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import coil.Coil
import coil.decode.VideoFrameDecoder
import coil.request.ImageRequest
import coil.request.videoFrameMicros
import coil.size.Size
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.community.ViewPost
import com.talvanor.uptoddapp.host.domain.model.community.user.UserInfoRequestBody
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.CommentBottomSheetScreen
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.community.getImageList
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ShareFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.communityLabelPaediatricianGradient
import com.talvanor.uptoddapp.host.presentation.theme.goldenColorHexCode
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.AskQueryButton
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityFeedsViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityQnAViewModel
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.componet.SampleShimmerText
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.valentinilk.shimmer.shimmer
import kotlinx.coroutines.launch

@Composable
fun CommunityQnAScreen(controller: NavController) {
    // model1 supplies the user response, the paged posts, the refresh flag and the pull-to-refresh
    // reload, and is also handed to the error collector; model3 is used only for sharing.
    val model1 = viewModel<CommunityQnAViewModel>()
    val model3 = viewModel<ShareFeatureViewModel>()
    val context = LocalContext.current
    val response = model1.userResponse.collectAsState()
    // Coil's app-wide loader; the preload requests below go through it, so their results land in
    // the caches that loader keeps.
    val loader = Coil.imageLoader(context)

    val isErrorShown = rememberSaveable {
        mutableStateOf(false)
    }

    // model5 serves both the like handler and the comment sheet; feedsViewModel is only passed on
    // to ProfileNavigation.
    val model5 = viewModel<CommentViewModel>()
    val feedsViewModel = viewModel<CommunityFeedsViewModel>()
    // Reading an index of these LazyPagingItems with get, as both the list and the preload do,
    // marks that position as accessed, which lets paging fetch further pages near it; a null
    // result is a slot whose data is not loaded yet.
    val lazyPostItemList = model1.postItemListResponse.collectAsLazyPagingItems()
    val deletedPost by model5.deletedPost.collectAsState()
    val postItemList = lazyPostItemList
    val isRefreshing by model1.isRefreshing.collectAsState()
    // Pulling down reloads posts with the Query argument; the indicator spins for as long as the
    // view model keeps isRefreshing true.
    val pullState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { model1.getPost("Query") })
    val lazyState = rememberLazyListState()
    // Error text written by the collector launched below; the error sheet appears while
    // checkUserInput on it returns false.
    val error = remember {
        mutableStateOf("")
    }
    // Id of the post whose comments are open; a comment tap sets it, and the comment sheet shows
    // while checkUserInput on it returns false.
    var commentSectionOpen = remember {
        mutableStateOf("")
    }

    // Keyed on Unit, so both jobs start once when the screen enters composition and are cancelled
    // when it leaves; each runs in its own child coroutine, so one that suspends does not hold
    // back the other.
    LaunchedEffect(Unit) {
        launch {
            communityQnAScreenPartOne(model1, lazyState)
        }

        launch {
            ErrorResCollector(model1, error)()
        }

    }

    // Dismissing resets the text to empty, so the sheet comes back only when a new value is
    // written.
    if (!error.value.checkUserInput())
        ErrorOccurredBottomSheet(
            textString = error.value,
            null
        ) {
            error.value = ""
        }
    val listState = lazyState
    // derivedStateOf yields a value that changes only when the first visible index changes, not on
    // every scrolled pixel, so the effect below restarts once per index change.
    val centerItemIndex = remember {
        derivedStateOf { listState.firstVisibleItemIndex }
    }
    // Preload the media of the next two posts below the first visible one
    LaunchedEffect(centerItemIndex.value) {
        for (i in 1..2) {
            // The offset is added to the LazyColumn's first visible index, which also counts the
            // header item at index 0; for example, first visible index 5 looks at posts 6 and 7,
            // and an index at or past itemCount is skipped.
            val getOneTimePostIndex = i + centerItemIndex.value
            if (getOneTimePostIndex < postItemList.itemCount) {
                // get rather than peek, so this read also counts toward paging's prefetch; a slot
                // not loaded yet gives null and thus an empty media list.
                val getPostAtParticularIndex = postItemList[getOneTimePostIndex]
                val mediaList = getPostAtParticularIndex?.mediaUrlDetail ?: emptyList()
                val imageList = getImageList(mediaList)
                // Only entries typed IMAGE or VIDEO are requested; any other type is passed over.
                imageList.forEach { mediaUrlDetail ->
                    if (mediaUrlDetail.type == "IMAGE") {
                        // Prefers the compressed URL and falls back to the original; Size.ORIGINAL
                        // loads the full-resolution bitmap, the same size value this screen hands
                        // to each post card.
                        val request = ImageRequest.Builder(context)
                            .data(
                                mediaUrlDetail.mediaUrl.compressedMediaUrl
                                    ?: mediaUrlDetail.mediaUrl.mediaUrl
                            )
                            .size(Size.ORIGINAL)
                            .build()
                        // enqueue returns at once and the load runs in the background; nothing
                        // here reads the result, so it is used only through the loader's caches.
                        loader.enqueue(request)
                    } else if (mediaUrlDetail.type == "VIDEO") {
                        // When checkUserInput on the thumbnail returns true, a frame is taken from
                        // the video itself; otherwise the thumbnail image is loaded.
                        val request = if (mediaUrlDetail.mediaUrl.thumbnail.checkUserInput()) {
                            // videoFrameMicros(1000000) selects the frame one second into the
                            // video, which Coil's VideoFrameDecoder extracts from the compressed
                            // or original video URL.
                            val videoFrameDecoderRequest = ImageRequest.Builder(context)
                                .data(
                                    mediaUrlDetail.mediaUrl.compressedMediaUrl
                                        ?: mediaUrlDetail.mediaUrl.mediaUrl
                                )
                                .videoFrameMicros(1000000)
                                .decoderFactory { result, options, _ ->
                                    VideoFrameDecoder(result.source, options)
                                }
                                .build()
                            videoFrameDecoderRequest
                        } else {
                            // Thumbnail path: the compressed thumbnail if present, else the media
                            // URL itself, at original size.
                            ImageRequest.Builder(context)
                                .data(
                                    mediaUrlDetail.mediaUrl.compressedThumbnail
                                        ?: mediaUrlDetail.mediaUrl.mediaUrl
                                )
                                .size(Size.ORIGINAL)
                                .build()
                        }
                        loader.enqueue(request)
                    }
                }
            }
        }
    }
    // The floating button is drawn 80 dp higher than its usual Scaffold slot.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        floatingActionButton = {
            AskQueryButton(modifier =  Modifier.offset(y = (-80).dp)) {
                // A blank ViewPost, with postId 0 and no text or media, is placed under post_items
                // in this entry's savedStateHandle before the create-post route with the Query
                // suffix is pushed.
                controller.currentBackStackEntry?.savedStateHandle?.set(
                    "post_items", ViewPost(
                        image = "",
                        text = "",
                        firstName = "",
                        lastName = "",
                        isLiked = false,
                        likes = 0,
                        postId = 0,
                        userId = 0,
                        createdAt = "",
                        mediaUrlDetail = emptyList(),
                        isOwnPost = false
                    )
                )
                controller.safeNavigation(NavigationList.COMMUNITY_CREATE_POST + "/Query")
            }
        },
        containerColor = Color.White,
    ) {
        Box(
            modifier = Modifier
                .padding(it)
                .pullRefresh(pullState)
        ) {

            // The list shares lazyState with the preload effect above and with
            // communityQnAScreenPartOne, which receives the same state object.
            LazyColumn(
                Modifier.fillMaxWidth(),
                lazyState
            ) {
                item {
                    // Header item at list index 0; ProfileItemContent returns a function that is
                    // invoked with this item scope.
                    ProfileItemContent(response, controller)(this)
                }
                // One slot per post counted by the paging items; a slot whose data is still null
                // renders nothing until it loads.
                items(postItemList.itemCount) { list ->
                    postItemList[list]?.let {
                        // The like lambda reorders its arguments to (id, like) for doLikeUnlike; a
                        // comment tap stores the post id, which opens the comment sheet at the
                        // bottom of this screen; sharing hands the share payload and context to
                        // ShareFeatureViewModel.
                        CommunityViewPostScreen(
                            it,
                            size = Size.ORIGINAL,
                            updateLikes = { like, id ->
                                model5.doLikeUnlike(id, like)
                            },
                            onPostClicked = { type, postId, typeId ->
                                when (type) {
                                    "query" -> {
                                        // The type string picks the destination: query opens the
                                        // post itself, while moderator, expert, buddies and
                                        // account go through ProfileNavigation, and a type not
                                        // listed does nothing. Each branch first writes its id
                                        // into the current entry's savedStateHandle, where the
                                        // pushed screen can read it through its previous back
                                        // stack entry.
                                        controller.currentBackStackEntry?.savedStateHandle?.set(
                                            "post_id", postId
                                        )
                                        // The post id also travels in the route path after a
                                        // slash.
                                        controller.safeNavigation(NavigationList.Community_ViewPost + "/" + postId)
                                    }

                                    "moderator" -> {
                                        controller.currentBackStackEntry?.savedStateHandle?.set(
                                            "type_id", typeId
                                        )
                                        // ProfileNavigation is built with the feeds view model and
                                        // called at once with the tapped id.
                                        ProfileNavigation(controller, feedsViewModel)(typeId)
                                    }


                                    "tag" -> {
                                        controller.currentBackStackEntry?.savedStateHandle?.set(
                                            "type_id", typeId
                                        )
                                        // This app has no screen of a tag's posts: the tap stays on the list.
                                    }

                                    "expert" -> {
                                        controller.currentBackStackEntry?.savedStateHandle?.set(
                                            "type_id", typeId
                                        )
                                        ProfileNavigation(controller, feedsViewModel)(typeId)
                                    }

                                    "buddies" -> {
                                        // Buddies and account store the id under userId rather
                                        // than type_id, then take the same ProfileNavigation path.
                                        controller.currentBackStackEntry?.savedStateHandle?.set(
                                            "userId",
                                            typeId
                                        )
                                        ProfileNavigation(controller, feedsViewModel)(typeId)
                                    }

                                    "account" -> {
                                        controller.currentBackStackEntry?.savedStateHandle?.set(
                                            "userId",
                                            typeId
                                        )
                                        ProfileNavigation(controller, feedsViewModel)(typeId)
                                    }
                                }
                            }, onCommentClick = { postId, noOfComments ->
                                commentSectionOpen.value = postId
                            }, { postId, text ->
                            },
                            onBadgeClick = {
                                // This app has no badge-earned sheet: the tap on a badge does nothing.
                            }) { postId, share ->
                            model3.shareCommunityAttachment(share, context)
                        }
                    }
                }

                // While the first load or a refresh runs, ten placeholder cards are added after
                // whatever posts are already listed.
                when (postItemList.loadState.refresh) {
                    is LoadState.NotLoading -> {}
                    is LoadState.Loading -> {
                        items(10) {
                            SampleExpertsCard()
                        }
                    }

                    is LoadState.Error -> {

                    }
                }


                // While the next page is fetched, a single placeholder card trails the list.
                when (postItemList.loadState.append) {
                    is LoadState.NotLoading -> {}
                    is LoadState.Loading -> {
                        item {
                            SampleExpertsCard()
                        }
                    }

                    is LoadState.Error -> {

                    }
                }
            }
            // Declared after the LazyColumn in the same Box, so it draws on top of the list,
            // centred at the top.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }

        // Placed in the Scaffold content after the Box, so the comment sheet overlays the list;
        // profile taps inside it go to CommunityQnAUserSelected, which also receives the open-post
        // state.
        CommentBottomSheetScreen(
            show = !commentSectionOpen.value.checkUserInput(),
            postID = commentSectionOpen.value,
            onProfileClick = CommunityQnAUserSelected(controller, commentSectionOpen),
            model5
        ) {
            // Closing resets the open post id, which hides the sheet until the next comment tap.
            commentSectionOpen.value = ""
        }
    }
}


/**
 * Header block: the Q & A title, then either the avatar, name and badge row or a shimmer
 * placeholder while body is null, then a prompt and an Ask-your-question field that calls
 * createPost. onProfileClick fires only from the avatar and name row.
 */
@Composable
internal fun ProfileInformationQnA(
    modifier: Modifier,
    body: UserInfoRequestBody?,
    onProfileClick: () -> Unit,
    createPost: () -> Unit
) {
    // Modifier.then(modifier.fillMaxWidth()) applies the caller's modifiers followed by full
    // width; children are spaced 24 dp apart.
    Column(
        Modifier.then(modifier.fillMaxWidth()),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Q & A",
            color = Color.Black,
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
            )
        )
        // A null body takes the shimmer branch further down in place of the profile row.
        if (body != null) {
            Row(
                modifier = Modifier.clickable { onProfileClick() },
                horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .border(1.dp, blueButtonColor, CircleShape),
                ) {
                    // When checkUserInput on the image URL returns false, the picture is drawn 2
                    // dp inside the blue ring; otherwise a 48 dp blue circle shows the user name's
                    // first character in upper case.
                    if (!body.data?.userImage.checkUserInput()) {
                        ImageView(
                            modifier = Modifier
                                .padding(2.dp)
                                .clip(CircleShape)
                                .size(48.dp), body.data?.userImage, ContentScale.Crop, "Support Information"
                        )
                    } else {
                        Text(
                            text = body.data?.userName?.firstOrNull()?.uppercaseChar().toString(),
                            modifier = Modifier
                                .size(48.dp)
                                .align(Alignment.Center)
                                .background(
                                    blueButtonColor, CircleShape
                                ),
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 38.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = regularDmSans,
                                textAlign = TextAlign.Center,
                            )
                        )
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = buildAnnotatedString {
                            // A missing user name shows as three dashes.
                            append(body.data?.userName ?: "---")
                        }, style = TextStyle(
                            color = Color.Black,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = boldDmSans,
                        )
                    )
                    // A badge title equal to admin, ignoring case, gets only the golden shield
                    // icon; a null title counts as not admin through the ?: false.
                    if (body.data?.userBadgeData?.title?.equals("admin", ignoreCase = true)
                            ?: false
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_ticked_sheild),
                            contentDescription = "offical Account", modifier = Modifier.size(24.dp), tint = goldenColorHexCode
                        )
                    }
                    // Any other non-null title draws a badge pill. This null check also lets the
                    // lines below use body.data.userBadgeData and its title without safe calls,
                    // because Kotlin smart-casts those stable properties.
                    if (body.data?.userBadgeData?.title != null && !body.data.userBadgeData.title.equals("admin", ignoreCase = true)) {
                        var badgeData: Modifier = Modifier
                        // When checkUserInput on the icon returns false, the pill gets a gradient
                        // from the first and last androidGradient entries, each falling back to
                        // #4B5ADB; with a one-entry list both ends take that entry, giving a flat
                        // fill.
                        if (!body.data.userBadgeData.icon.checkUserInput()) {
                            badgeData = badgeData.then(
                                Modifier
                                    .background(
                                        communityLabelPaediatricianGradient(
                                            body.data.userBadgeData.colors?.androidGradient?.firstOrNull()
                                                ?: "#4B5ADB", body.data.userBadgeData.colors?.androidGradient?.lastOrNull() ?: "#4B5ADB"
                                        ), RoundedCornerShape(12.dp)
                                    )
                                    .padding(horizontal = 10.dp, vertical = 4.dp),

                                )
                        } else {
                            // Otherwise the pill is outlined: the border color falls back to
                            // #4B5ADB, and the fill uses buttonBackgroundColor only when it is
                            // non-null and checkUserInput on it returns false, else a fixed
                            // constant. android.graphics.Color.parseColor throws
                            // IllegalArgumentException for a string it cannot parse, so each
                            // stored color must be a valid hex or named color.
                            badgeData = badgeData.then(
                                Modifier
                                    .border(
                                        1.dp, Color(
                                            if (body.data.userBadgeData.colors?.border != null) android.graphics.Color.parseColor(body.data.userBadgeData.colors.border) else android.graphics.Color.parseColor(
                                                "#4B5ADB"
                                            )
                                        ), RoundedCornerShape(12.dp)
                                    )
                                    .background(
                                        Color(
                                            if (body.data.userBadgeData.colors?.buttonBackgroundColor != null && !body.data.userBadgeData.colors.buttonBackgroundColor.checkUserInput()) android.graphics.Color.parseColor(
                                                body.data.userBadgeData.colors.buttonBackgroundColor
                                            )
                                            else 0x0FF00000
                                        ), RoundedCornerShape(12.dp)
                                    )
                                    .padding(horizontal = 10.dp, vertical = 4.dp)
                            )
                        }
                        // Icon and title sit 4 dp apart inside the pill styled above.
                        Row(
                            badgeData,
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            if (!body.data.userBadgeData.icon.checkUserInput())
                                ImageView(
                                    modifier = Modifier.size(14.dp),
                                    image = body.data.userBadgeData.icon ?: "",
                                    contentDescription = "Icon",
                                    contentScale = ContentScale.Fit
                                )
                            // Held to one line, and basicMarquee scrolls a title too long for the
                            // pill instead of wrapping it; the color comes from colors.textColor
                            // when set, parsed the same way, else the same fixed constant as the
                            // fill.
                            Text(
                                modifier = Modifier.basicMarquee(),
                                text = body.data.userBadgeData.title ?: "",
                                maxLines = 1,
                                style = TextStyle(
                                    color = Color(
                                        if (body.data.userBadgeData.colors?.textColor != null) android.graphics.Color.parseColor(
                                            body.data.userBadgeData.colors.textColor
                                        )
                                        else 0x0FF00000
                                    ),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(700),
                                    fontFamily = boldDmSans,
                                    lineHeight = 12.sp
                                )
                            )
                        }
                    }
                }
            }

        } else {
            // Placeholder while body is null: a 38 dp shimmering grey circle beside shimmering
            // text.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(38.dp)
                        .clip(CircleShape)
                        .shimmer()
                        .background(greyGreyColor, CircleShape)
                )
                SampleShimmerText()
            }
        }
        Text(
            "Have a question or need help? Let us know!", style = TextStyle(
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans
            )
        )
        // Remembered so the same interaction source survives recomposition; with indication null
        // the field shows no ripple when tapped.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            Modifier
                .fillMaxWidth()
                .border(1.dp, textFieldBorderColor, RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    createPost()
                }
                .padding(
                    start = 8.dp, end = 8.dp, top = 16.dp, bottom = 16.dp
                )
        ) {
            Text(
                "Ask your question", style = TextStyle(
                    color = textFieldBorderColor, fontSize = 14.sp, fontWeight = FontWeight(400), fontFamily = regularDmSans
                )
            )
        }

        // An 8-thick divider with all four margin arguments at 0 ends the block.
        horizontalLine(
            0, 0, 0, 0,
            thickness = 8
        )
    }
}


/**
 * Design-time preview of the whole screen inside the app theme, using a fresh NavController from
 * rememberNavController.
 */
@Preview(showSystemUi = true)
@Composable
private fun _communityQnAScreen() {
    TalvaNorTheme {
        CommunityQnAScreen(rememberNavController())
    }
}
