/*
 * Shows a single community post by ID, with its comments, replies and poll voting, inside a nested
 * navigation host. ViewPostScreen creates the view models and all the shared UI state, then hands
 * them to postParentCommentGraph, which builds the nested destinations. Two launched effects load
 * data: one runs once to fetch the post and watch for load errors, and the other requests replies
 * whenever the first comment changes. An error overlay and a poll-voting bottom sheet are drawn
 * over the navigation content, both driven by state remembered here.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.community.post.PollDetails
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.PollVoteBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ShareFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.theme.LightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityFeedsViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.launch

/**
 * Route names for the nested NavHost below. Post_Parent_Comment_Screen is its start destination.
 */
internal const val Post_Parent_Comment_Screen = "POST_PARENT_COMMENT_SCREEN"
internal const val Comment_Reply_Screen = "COMMENT_REPLY_SCREEN"

/**
 * Holds every piece of mutable screen state itself, so that state is remembered as long as this
 * composable stays composed, not just while one nested destination is shown. The nested
 * destinations read and write it through the arguments passed to postParentCommentGraph.
 */
@Composable
fun ViewPostScreen(controller: NavController?, postID: String) {

    val communityFeedsViewModel: CommunityFeedsViewModel = viewModel()
    val commentViewModel: CommentViewModel = viewModel()
    // This local controller drives only the nested NavHost. The controller parameter is a
    // separate, nullable outer controller that is forwarded unchanged.
    val navController = rememberNavController()
    val shareImageViewModel: ShareFeatureViewModel = viewModel()
    val lazyListState = rememberLazyListState()

    // The animation is loaded from a raw resource and loops forever. It is used only by the error
    // overlay.
    val lottieComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.empty_certificate_animation))
    val lottieProgress = animateLottieCompositionAsState(composition = lottieComposition, iterations = LottieConstants.IterateForever)
    val commentFocus = remember { mutableStateOf(false) }
    val commentFocusReply = remember { mutableStateOf(false) }
    val commentUserID = remember {
        mutableStateOf("")
    }
    val commentEventData = commentViewModel.commentEvent.collectAsState()
    val isOpen = remember {
        mutableStateOf(false)
    }
    // The text half goes to the poll sheet as its first argument and the PollDetails half as its
    // second. The pair starts as an empty string and null until a destination fills it in.
    val pollEventData = remember {
        mutableStateOf(Pair("", null as PollDetails?))
    }
    val context = LocalContext.current
    val chatMessage = remember {
        mutableStateOf("")
    }
    val chatMessageReply = remember {
        mutableStateOf("")
    }
    val postDetails = communityFeedsViewModel.communityViewPostResponse.collectAsState()
    val replySecretly = remember {
        mutableStateOf(false)
    }
    val msgSecretly = remember {
        mutableStateOf(false)
    }
    val firstCommentData = commentViewModel.commentResponse.collectAsState()
    val replies = commentViewModel.commentReplyResponse.collectAsLazyPagingItems()
    val postDeleted = commentViewModel.deletedPost.collectAsState()
    val replyEventData = commentViewModel.commentReplyEvent.collectAsState()
    val commentReplyError = remember {
        mutableStateOf("")
    }

    // Keyed on Unit, so this block runs once when the screen enters composition and does not rerun
    // on recomposition. The comment list is emptied each time the screen is opened.
    LaunchedEffect(key1 = Unit){
        communityFeedsViewModel.getPostByID(postID = postID)
        commentViewModel.emptyCommentsList()

        // fetchPostError runs in a child coroutine of the effect's scope, so it is cancelled when
        // the screen leaves composition. It receives commentReplyError, the state the error
        // overlay below reads.
        launch {

            fetchPostError(communityFeedsViewModel, commentReplyError)

        }
    }

    // Restarts each time the first comment value changes. A null value skips the request. A
    // comment with a null id sends an empty string as the comment ID.
    LaunchedEffect(key1 = firstCommentData.value){
        if (firstCommentData.value != null) {
            val commentID = firstCommentData.value?.id ?: ""
            commentViewModel.getRepliesCommentApis(postID, commentID)
        }
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) {paddingValues->
        MixPanelAnalyzed(screenName = "COMMUNITY_SCREEN")
        // The Scaffold padding is applied here so neither the content nor the poll sheet is drawn
        // under the system bars.
        Box(Modifier.fillMaxSize().padding(paddingValues)) {
            Column{
                Box{
                // animateContentSize animates size changes of this column when the nested
                // destination switches.
                Column(
                    modifier = Modifier
                        .animateContentSize()
                ) {
                    NavHost(navController,
                        startDestination = Post_Parent_Comment_Screen){
                        postParentCommentGraph(
                            commentViewModel,
                            commentUserID,
                            lazyListState,
                            controller,
                            postDetails,
                            commentReplyError,
                            communityFeedsViewModel,
                            context,
                            shareImageViewModel,
                            isOpen,
                            pollEventData,
                            commentEventData,
                            msgSecretly,
                            chatMessage,
                            navController,
                            commentFocus,
                            postID,
                            replies,
                            firstCommentData,
                            replyEventData,
                            replySecretly,
                            chatMessageReply,
                            postDeleted,
                            commentFocusReply
                        )
                    }
                }

                // The overlay is drawn only when checkUserInput returns false for the stored error
                // text. It is a later child of the same Box, so it is drawn on top of the NavHost
                // content.
                if (!checkUserInput(commentReplyError.value)){

                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Column {

                            LottieAnimation(composition = lottieComposition, progress = { lottieProgress.value }, modifier = Modifier.size(250.dp))
                            Text(text = "Oops Something Went Wrong..",
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    fontFamily = mediumDmSans,
                                    fontWeight = FontWeight(500),
                                    color = LightGreyColor,
                                    lineHeight = 22.sp,
                                    textAlign = TextAlign.Center,
                                ),
                                modifier = Modifier.align(CenterHorizontally)
                            )
                        }
                    }
                }
                }
            }

            // The sheet's visibility follows isOpen. Its dismiss callback hands the same state to
            // onPollDismiss, so the sheet state is changed there rather than here.
            PollVoteBottomSheet(isOpen.value, pollEventData.value.first, pollEventData.value.second, commentViewModel) {
                onPollDismiss(isOpen)
            }

        }

    }
}

/**
 * Wraps an empty body in TalvaNorTheme, so it draws no content.
 */
@Composable
private fun _viewPostScreen(){

    TalvaNorTheme {

    }

}
