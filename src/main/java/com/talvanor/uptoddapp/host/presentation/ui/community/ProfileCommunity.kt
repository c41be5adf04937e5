/*
 * Shows a community profile screen: a user's profile header, that user's paged posts with
 * pull-to-refresh, and bottom sheets for comments, poll results and errors. Profile data, refresh
 * status and the error message come from CommunityProfileViewModel, and the posts arrive as a
 * paging flow turned into LazyPagingItems. Post cards do not open the sheets directly; their
 * callbacks write a post ID, a poll pair or a flag into local state, and the sheets at the bottom
 * of the column read that state. A single launched effect starts the profile fetch, the post load
 * and the error collector once, when the screen first composes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.community.post.PollDetails
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.CommentBottomSheetScreen
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.PollVoteBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ShareFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityProfileViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.launch

@Composable
fun ProfileCommunity(navController: NavController?, login: Boolean, userID: String) {
    // Holds the postDataID of the post whose comments are open; the comment sheet below is driven
    // by this value.
    val comment = remember { mutableStateOf("") }
    val profileViewModel = viewModel<CommunityProfileViewModel>()
    val allFeaturedPost by profileViewModel.featurePostResponsePost.collectAsState()
    val commentsViewModel = viewModel<CommentViewModel>()
    val sharePostViewModel: ShareFeatureViewModel = viewModel()
    val userProfileInfo by profileViewModel.userResponse.collectAsState()
    val deletedPost by commentsViewModel.deletedPost.collectAsState()
    //Lottie
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            R.raw.empty_certificate_animation
        )
    )
    // Int.MAX_VALUE iterations keep the empty-state animation looping for as long as it is on
    // screen.
    val progress by animateLottieCompositionAsState(composition, iterations = Int.MAX_VALUE)
    val context = LocalContext.current

    // Remembering the flow keeps the same instance across recompositions, so
    // collectAsLazyPagingItems does not restart collection every frame.
    val postsItem = remember { profileViewModel.postList }.collectAsLazyPagingItems()
    var isReportDialog by remember { mutableStateOf(false) }
    // Pairs a post ID with that post's poll details for PollVoteBottomSheet, starting as ("",
    // null) until a card reports poll info.
    var pollInfoPair by remember { mutableStateOf<Pair<String, PollDetails?>>(Pair("", null)) }
    val isRefreshing by profileViewModel.isRefreshing.collectAsState()

    // Latest error message from the view model's error flow; clearing it back to ""
    // dismisses the error sheet.
    var getErrorFromAmity = remember { mutableStateOf("") }

    // rememberSaveable keeps this flag across configuration changes, so the header does not have
    // to wait for a fresh load after rotation.
    val isApiCallSuccess = rememberSaveable {
        mutableStateOf(false)
    }
    // The header shows once a profile has loaded.
    LaunchedEffect(userProfileInfo) {
        if (userProfileInfo != null) isApiCallSuccess.value = true
    }
    val state = rememberLazyListState()

    // Pull-to-refresh reloads only the post list through getUserPost; the profile header is not
    // fetched again.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            profileViewModel.getUserPost(userID)
        }
    )

    // The Unit key makes this block run once per entry into composition, and each launch is a
    // separate child coroutine, so the profile fetch, the post load and the error collection
    // proceed concurrently rather than in sequence.
    LaunchedEffect(key1 = Unit) {


        launch {
            if (userID == "")
                profileViewModel.getCurrentUserProfile()
            else profileViewModel.getOtherUserProfile(userID)
        }

        // The log reads the userProfileInfo and flag values that were current when the effect
        // started, before the launched fetches have had a chance to update them.
        setLogCat(
            "TAG_COMMUNITY",
            "ProfileCommunity is profileInfo is ${userProfileInfo == null}? ${isApiCallSuccess.value}"
        )

        launch {
            profileViewModel.getUserPost(userID)
        }

        launch {
            // The collector receives the same state holder that the error sheet below reads, so a
            // message it writes opens the sheet on the next recomposition.
            ErrorResCollector(profileViewModel, getErrorFromAmity)()
        }
    }
    // The sheet is composed only while checkUserInput rejects the current message; its dismiss
    // callback resets the message, which removes the sheet.
    if (!checkUserInput(getErrorFromAmity.value)) {
        ErrorOccurredBottomSheet(getErrorFromAmity.value, null) {
            getErrorFromAmity.value = ""
        }
    }
    // Everything inside the Scaffold content lambda receives its padding so that content is not
    // drawn under the floating button area.
    Scaffold(

        modifier = Modifier.fillMaxSize(),
        floatingActionButton = {
            val expertValue: Boolean = userProfileInfo?.data?.selfProfile ?: false


            if (expertValue) {
                FloatingActionButton(
                    onClick = {
                        navController?.slideNavigate(NavigationList.COMMUNITY_CREATE_POST + "/null")
                    },
                    modifier = Modifier
                        .offset(y = (-20).dp)
                        .background(
                            color = Color.Transparent,
                            shape = CircleShape
                        ),
                    shape = CircleShape,
                    containerColor = blueButtonColor,

                    ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_plus),
                        contentDescription = null,
                        tint = Color.White,
                        modifier = Modifier.size(30.dp)
                    )
                }
            }
        },
        containerColor = Color.White
    ) {
        MixPanelAnalyzed(screenName = "COMMUNITY_PROFILE_SCREEN")

        Column(
            Modifier.padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            BackArrow(navController)
            // The pullRefresh modifier sits on the Box that holds both the list and the indicator,
            // so a drag on the list drives the indicator, which is drawn over the list's top
            // center.
            Box(modifier = Modifier.pullRefresh(pullRefreshState)
            ) {
                LazyColumn(
                    state = state,
                ) {

                    item {
                        // The header needs both a non-null profile and the flag set by the effect
                        // above; until then the other branch is rendered in this slot.
                        if (userProfileInfo != null && isApiCallSuccess.value) {

                            ProfileHeaderUI(
                                navController,
                                authorName = userProfileInfo?.data?.displayName ?: "",
                                followerCount = userProfileInfo?.data?.follower ?: "0",
                                followingCount = userProfileInfo?.data?.following ?: "0",
                                userImage = userProfileInfo?.data?.avatarCustomUrl ?: "",
                                userId = userProfileInfo?.data?.userID ?: "",
                                cover = userProfileInfo?.data?.coverImage ?: "",
                                designation = userProfileInfo?.data?.creatorType ?: "",
                                isCallViewModel = true,
                                isFollowing = userProfileInfo?.data?.isFollowing ?: false,
                                expertViewModel = profileViewModel,
                                amityUserId = userProfileInfo?.data?.userID ?: "",
                                commentViewModel = commentsViewModel,
                                myAdvice = gotoPostAdvice(
                                    navController,
                                    refreshing = {
                                        profileViewModel.getCurrentUserProfile()
                                    },
                                    homeViewModel = sharePostViewModel
                                )

                            )
                        } else ComposableSingletonsProfileCommunity.`lambda-2`(this)

                    }
                    item(key = "feedback________") {

                    }
                    // maxOf keeps at least one row, so an empty list still has a slot for the
                    // empty state: with 0 loaded posts there is one row showing
                    // ListEmptyComposable, and with 5 posts there are 5 post rows.
                    items(count = maxOf(postsItem.itemCount, 1)) {
                        if (postsItem.itemCount == 0) {

                            ListEmptyComposable(
                                composition = composition,
                                progress = progress,
                                context = context,
                                emptyMessage = LeftPostView(),
                                errorMessage = LeftPostView()
                            )
                        } else {
                            // Indexing LazyPagingItems returns null for a position that is not
                            // loaded yet and asks the pager to load around that index; a null
                            // falls through to the run block below.
                            postsItem[it]?.let {
                                postList ->
                                val listData = (postList as? PostList.PostData)?.postData

                                // Ordinary posts are PostList.PostData entries whose isSelect is
                                // false; every other entry, including a PostData marked as
                                // selected, goes to the else branch.
                                if (listData != null && !listData.isSelect){
                                    // listData is already known to be non-null here, so the
                                    // repeated casts and !! in the arguments below resolve to the
                                    // same postData object.
                                    PostCard(
                                        viewModel = commentsViewModel,
                                        shareFeatureViewModel = sharePostViewModel,
                                        itemPosition = it,
                                        item = (postList as? PostList.PostData)?.postData?.postData,
                                        communityList = (postList as? PostList.PostData)?.postData!!,
                                        controller = navController,
                                        reportDialog = {
                                            isReportDialog = true
                                        },
                                        showEditPostBottomSheet = {
                                            navController?.navigate("edit_post/${(postList as? PostList.PostData)?.postData?.postData!!.postDataID}")
                                        },
                                        showShare = {

                                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
                                                checkPermission(
                                                    context,
                                                    {
                                                        generateBitmapAndDisplayShareSheet(
                                                            context,
                                                            post = (postList as? PostList.PostData)?.postData,
                                                            shareFeatureViewModel = sharePostViewModel,
                                                            id = (postList as? PostList.PostData)?.postData?.postData!!.postDataID
                                                        )
                                                    },
                                                    {
                                                        generateBitmapAndDisplayShareSheet(
                                                            context,
                                                            post = (postList as? PostList.PostData)?.postData,
                                                            shareFeatureViewModel = sharePostViewModel,
                                                            id = (postList as? PostList.PostData)?.postData?.postData!!.postDataID
                                                        )
                                                    }
                                                )

                                            else generateBitmapAndDisplayShareSheet(
                                                context,
                                                post = (postList as? PostList.PostData)?.postData,
                                                shareFeatureViewModel = sharePostViewModel,
                                                id = (postList as? PostList.PostData)?.postData?.postData!!.postDataID
                                            )
                                        },
                                        showComment = {
                                            comment.value =
                                                (postList as? PostList.PostData)?.postData?.postData!!.postDataID
                                        },
                                        expertViewModel = profileViewModel,
                                        showPollResultInfo = {
                                            pollInfoPair =
                                                Pair((postList as? PostList.PostData)?.postData?.postData!!.postDataID, (postList as? PostList.PostData)?.postData?.postData!!.pollPostDetails)
                                        },
                                        kebabDialogCardVisibility = false,
                                        showExpertSessionBottomSheet = {

                                        },
                                    )
                                }
                                else{
                                    // If the entry is not a SelectPost, return@let ends the block
                                    // with Unit; the let result is then non-null, so the run
                                    // fallback is skipped and the row stays empty.
                                    val listData2 = (postList as? PostList.SelectPost)?.postData?: return@let
                                    // A SelectPost is drawn only when its isSelect is true;
                                    // otherwise the row renders nothing.
                                    if ((postList as? PostList.SelectPost)?.postData?.isSelect == true)
                                    FeaturedPostCard(
                                        authorRole = listData2.authorRole,
                                        authorName = listData2.authorName,
                                        featured = listData2.featured,
                                        imageUrl1 = listData2.imageUrl1!!,
                                        imageUrl2 = listData2.imageUrl2!!,
                                        imageUrl3 = listData2.imageUrl3!!,
                                        postArticle=listData2.postArticle,
                                        onClickImage = {
                                            commonFullScreenImage(
                                                context=context,
                                                thumbnailUrl1 = listData2.imageUrl1,
                                                thumbnailUrl2 = listData2.imageUrl2,
                                                thumbnailUrl3 = listData2.imageUrl3,
                                                videoUrl =  "",
                                                id =listData2.featured,
                                                innerRadius = 0.dp,
                                                videoViewModel = null,
                                                createdAt =listData2.updatedAt,
                                                title = listData2.postArticle,
                                                thumbnailUrl = listData2.thumbnailUrl,
                                                isFullScreenDismiss = {  },
                                                isFull = true,
                                                videoHeight = 240.dp
                                            )
                                        }
                                    )

                                }
                            } ?: kotlin.run {
                                // The skeleton loader is shown for unloaded rows only after the
                                // header is ready, so rows stay blank while the profile is still
                                // loading.
                                if (userProfileInfo != null && isApiCallSuccess.value) {
                                    shimmerPostSkeletonLoader()
                                }
                            }
                        }
                    }

                }
                PullRefreshIndicator(
                    refreshing = isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }


            // The sheet is visible whenever the stored post ID passes the same checkUserInput test
            // used for errors; its navigation and dismiss callbacks both clear that ID.
            CommentBottomSheetScreen(
                !checkUserInput(comment.value),
                comment.value,
                { route ->
                    comment.value = ""
                    // The ID is cleared before navigating, so the sheet stays closed when the user
                    // comes back to this screen.
                    navController?.navigate(route)
                },
                commentsViewModel,
                {
                    comment.value = ""
                }
            )

            // Visibility follows isReportDialog, which the card's reportDialog callback sets,
            // while the post ID and poll data come from pollInfoPair, which showPollResultInfo
            // fills.
            PollVoteBottomSheet(
                show = isReportDialog,
                selectedId = pollInfoPair.first,
                data = pollInfoPair.second,
                commentViewModel = commentsViewModel,
                dismissDialog = {
                    isReportDialog = false
                }
            )
        }
    }
}

/**
 * The preview wraps an empty body in TalvaNorTheme, so it renders only the themed background and
 * does not create the view models.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun ProfileCommunityPreview() {
    TalvaNorTheme {
    }
}
