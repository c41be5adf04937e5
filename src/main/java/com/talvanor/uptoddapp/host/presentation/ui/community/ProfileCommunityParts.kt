/*
 * Gives the member profile screen the names it reads, and draws the profile's pieces. View-model
 * extensions pick which profile to load and turn the paged FeedData stream into PostList rows.
 * Data and FeedData accessors pass fields through, with a null post id turned into an empty
 * string. ProfileHeaderUI reads userResponse for the self flag, bio and Instagram handle. Its
 * follow state and follower count are kept locally and changed at once on a tap, then sent to
 * CommentViewModel. PostCard hides posts whose id is in deletedPost and wires the feed's FeedsPost
 * callbacks to the profile's sheets and handlers.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.paging.PagingData
import androidx.paging.map
import coil.compose.AsyncImage
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import com.talvanor.uptoddapp.host.domain.model.community.post.PollDetails
import com.talvanor.uptoddapp.host.domain.model.community.user.Data
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ShareFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.FeedsPost
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.GetItemShimmerCommunity
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityProfileViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.toastMsg
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

// The member profile (ProfileCommunity) reads the view model and the profile under these names.

val CommunityProfileViewModel.isRefreshing: StateFlow<Boolean> get() = isRefreshing()

/** The signed-in user's own profile. */
fun CommunityProfileViewModel.getCurrentUserProfile() = getUserInformation(userId)

/**
 * This is the same call as getCurrentUserProfile, but with the id passed in instead of the view
 * model's userId.
 */
fun CommunityProfileViewModel.getOtherUserProfile(userID: String) = getUserInformation(userID)

/** The member's posts as rows of the profile's list. */
val CommunityProfileViewModel.postList: Flow<PagingData<PostList>>
    get() = postItemListResponse.map { page -> page.map { PostList.PostData(ProfilePost(it)) } }

/**
 * Accessors pass nullable fields through as they are, so callers decide what a missing name, image
 * or id shows.
 */
val Data.displayName: String? get() = userName
val Data.avatarCustomUrl: String? get() = userImage
val Data.userID: String? get() = id

/**
 * A null id becomes an empty string. Only matching against an empty id then finds this post.
 */
val FeedData.postDataID: String get() = id.orEmpty()
val FeedData.pollPostDetails: PollDetails? get() = pollDetails

/** A row of the profile's post list: one of the member's posts, or a featured post. */
sealed class PostList {
    /**
     * Wraps a member's own post. The postList getter only ever produces this case.
     */
    class PostData(val postData: ProfilePost) : PostList()
    /**
     * Wraps a featured post. Its isSelect defaults to true, while ProfilePost's defaults to false.
     */
    class SelectPost(val postData: FeaturedPost) : PostList()
}

/** One of the member's posts; isSelect marks a featured one. */
class ProfilePost(val postData: FeedData, val isSelect: Boolean = false)

/** A featured post: its writer, three pictures and the article's text. */
class FeaturedPost(
    val authorRole: String, val authorName: String, val featured: String,
    val imageUrl1: String?, val imageUrl2: String?, val imageUrl3: String?,
    val postArticle: String, val updatedAt: String, val thumbnailUrl: String, val isSelect: Boolean = true
)

/**
 * Delegates to safeNavigation with the same route; there is no slide of its own here.
 */
fun NavController.slideNavigate(route: String) = safeNavigation(route)

/** What the profile says while the member has no post. */
fun LeftPostView(): String = "No posts yet"

/** Runs [granted] when the app may read the pictures it shares, else [denied]. */
fun checkPermission(context: Context, granted: () -> Unit, denied: () -> Unit) {
    // The permission is only checked, never requested. When it is not granted, denied runs at once
    // and the caller must ask for it.
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) granted() else denied()
}

/** Shares a post through the share sheet the feed uses. */
fun generateBitmapAndDisplayShareSheet(context: Context, post: ProfilePost?, shareFeatureViewModel: ShareFeatureViewModel, id: String) {
    // The post is shared only when its id matches id. A null post, null postData or a different id
    // does nothing. Example: post id "p1" with id "p2" shares nothing.
    post?.postData?.takeIf { it.postDataID == id }?.let { shareFeatureViewModel.shareCommunityAttachment(it, context) }
}

/** The profile's share action: the member's profile link. */
fun gotoPostAdvice(navController: NavController?, refreshing: () -> Unit, homeViewModel: ShareFeatureViewModel): (Context, String) -> Unit =
    { context, profileId -> homeViewModel.shareCommunityProfile(profileId, context) }

/** Opens a featured post's pictures (or its video) in the viewer the device has. */
fun commonFullScreenImage(
    context: Context, thumbnailUrl1: String?, thumbnailUrl2: String?, thumbnailUrl3: String?, videoUrl: String, id: String,
    innerRadius: Dp, videoViewModel: Any?, createdAt: String, title: String, thumbnailUrl: String,
    isFullScreenDismiss: () -> Unit, isFull: Boolean, videoHeight: Dp
) {
    // The video URL wins unless checkUserInput flags it. Then the first non-null thumbnail is used
    // in the order 1, 2, 3, and when all three are null the function returns without opening
    // anything.
    val url = videoUrl.takeUnless { checkUserInput(it) } ?: thumbnailUrl1 ?: thumbnailUrl2 ?: thumbnailUrl3 ?: return
    // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity, and Android
    // requires it to start an activity from any other context.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Passes true, like ShimmerEffectContent, so it draws the same placeholder as the feed's
 * first-page load.
 */
@Composable
fun shimmerPostSkeletonLoader() = GetItemShimmerCommunity(true)

/**
 * Shows the animation and emptyMessage in a centred column.
 */
@Composable
fun ListEmptyComposable(composition: LottieComposition?, progress: Float, context: Context, emptyMessage: String, errorMessage: String) {
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Progress is passed as a lambda, so the animation reads the latest value each frame.
        LottieAnimation(composition, { progress }, modifier = Modifier.size(160.dp))
        Text(emptyMessage, style = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans, color = blackColor))
    }
}

/**
 * Draws a featured post's author, role, pictures and article text in a column.
 */
@Composable
fun FeaturedPostCard(
    authorRole: String, authorName: String, featured: String, imageUrl1: String, imageUrl2: String, imageUrl3: String,
    postArticle: String, onClickImage: () -> Unit
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(authorName, style = TextStyle(fontSize = 16.sp, fontFamily = boldDmSans, color = blackColor))
        Text(authorRole, style = TextStyle(fontSize = 12.sp, fontFamily = mediumDmSans, color = blackColor))
        // The whole picture row takes one click. The picture tapped is not told apart.
        Row(Modifier.padding(top = 8.dp).clickable { onClickImage() }, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Always draws three images in the order 1, 2, 3, each cropped to 96 dp with rounded
            // corners. featured is their content description.
            listOf(imageUrl1, imageUrl2, imageUrl3).forEach {
                AsyncImage(it, contentDescription = featured, contentScale = ContentScale.Crop, modifier = Modifier.size(96.dp).clip(RoundedCornerShape(8.dp)))
            }
        }
        Text(postArticle, modifier = Modifier.padding(top = 8.dp), style = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans, color = blackColor))
    }
}

/**
 * The profile's head: picture, name and role, bio and Instagram handle, follower and following
 * counts (each opens its list), and Edit Profile on one's own profile or Follow/Following on another's.
 */
@Composable
fun ProfileHeaderUI(
    navController: NavController?, authorName: String, followerCount: String, followingCount: String, userImage: String,
    userId: String, cover: String, designation: String, isCallViewModel: Boolean, isFollowing: Boolean,
    expertViewModel: CommunityProfileViewModel, amityUserId: String, commentViewModel: CommentViewModel,
    myAdvice: (Context, String) -> Unit
) {
    // Context is read here because the Instagram and share taps need it outside composition.
    val context = androidx.compose.ui.platform.LocalContext.current
    // collectAsState recomposes the header whenever userResponse emits, so the bio, handle and
    // self flag follow the loaded profile.
    val profile = expertViewModel.userResponse.collectAsState()
    // This is false until the profile has loaded with selfProfile true. Until then the Follow
    // button shows, even on one's own profile.
    val self = profile.value?.data?.selfProfile == true
    // Keyed on userId, so the local state resets when another profile is shown. A later change to
    // isFollowing alone does not reset it.
    var following by remember(userId) { mutableStateOf(isFollowing) }
    // A count that does not parse as an Int starts at 0. Example: "1.2k" gives 0 and "15" gives
    // 15.
    var followers by remember(userId) { mutableIntStateOf(followerCount.toIntOrNull() ?: 0) }
    // Built from the same profile state, so the follower and following lists open for the profile
    // being shown.
    val openList = FollowersNavigator(navController, profile)
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(userImage, contentDescription = authorName, contentScale = ContentScale.Crop, modifier = Modifier.size(72.dp).clip(CircleShape))
            Column(Modifier.padding(start = 12.dp)) {
                Text(authorName, style = TextStyle(fontSize = 18.sp, fontFamily = boldDmSans, color = blackColor))
                if (designation.isNotEmpty()) Text(designation, style = TextStyle(fontSize = 12.sp, fontFamily = mediumDmSans, color = blackColor))
            }
        }
        // An empty or missing bio draws nothing, leaving no gap.
        profile.value?.data?.bio?.takeIf { it.isNotEmpty() }?.let {
            Text(it, modifier = Modifier.padding(top = 8.dp), style = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans, color = blackColor))
        }
        // A tap on the handle opens it in Instagram.
        profile.value?.data?.instagram?.takeIf { it.isNotEmpty() }?.let {
            // The handle is passed as read from the profile, with the "Instagram: " prefix shown
            // only in the label.
            Text("Instagram: $it", modifier = Modifier.clickable { OpenInstagramAction(context)(it) },
                style = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans, color = blueButtonColor))
        }
        Row(Modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(24.dp)) {
            // Shows the local count, so a follow tap changes it before the server answers.
            Text("$followers Followers", modifier = Modifier.clickable { openList("FOLLOWERS") },
                style = TextStyle(fontSize = 14.sp, fontFamily = boldDmSans, color = blackColor))
            // Shows followingCount as passed in; a tap here never changes it.
            Text("$followingCount Following", modifier = Modifier.clickable { openList("FOLLOWING") },
                style = TextStyle(fontSize = 14.sp, fontFamily = boldDmSans, color = blackColor))
        }
        Row(Modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Edit Profile replaces the follow button only on one's own profile. Share Profile
            // shows in both cases.
            if (self) {
                ProfileButton("Edit Profile", EditProfileNavigator(navController, profile))
            } else {
                // The label comes from the local flag, so it flips on the tap itself.
                ProfileButton(if (following) "Following" else "Follow") {
                    // Flip first, so the count change and the view-model call both see the new
                    // state. Example: following false with 10 followers becomes true with 11, then
                    // followOrUnFollow runs with true.
                    following = !following
                    followers += if (following) 1 else -1
                    commentViewModel.followOrUnFollow(amityUserId, following)
                }
            }
            // Shares with userId, not amityUserId.
            ProfileButton("Share Profile") { myAdvice(context, userId) }
        }
    }
}

@Composable
private fun ProfileButton(label: String, onClick: () -> Unit) {
    // Uses the blue button colour and 12 dp corners.
    Button(onClick = onClick, shape = RoundedCornerShape(12.dp), colors = ButtonDefaults.buttonColors(containerColor = blueButtonColor)) {
        Text(label, style = TextStyle(fontSize = 14.sp, fontFamily = boldDmSans))
    }
}

/** One of the member's posts, drawn as the feed draws a post, with the profile's sheets behind its actions. */
@Composable
fun PostCard(
    viewModel: CommentViewModel, shareFeatureViewModel: ShareFeatureViewModel, itemPosition: Int, item: FeedData?,
    communityList: ProfilePost, controller: NavController?, reportDialog: () -> Unit, showEditPostBottomSheet: () -> Unit,
    showShare: () -> Unit, showComment: () -> Unit, expertViewModel: CommunityProfileViewModel,
    showPollResultInfo: () -> Unit, kebabDialogCardVisibility: Boolean, showExpertSessionBottomSheet: () -> Unit,
) {
    // A null item draws nothing.
    val feed = item ?: return
    val context = androidx.compose.ui.platform.LocalContext.current
    // deletedPost is collected, so a delete elsewhere hides this card on the next emission without
    // reloading the list.
    val deleted by viewModel.deletedPost.collectAsState()
    // The post is matched by id against the deleted list and hidden once it is there.
    if (deleted.contains(feed.id)) return
    // Most callbacks are handler objects built per composition from feed, viewModel and
    // controller. Share ignores the card's arguments and calls showShare. The admin flag checks
    // the current user's own id.
    FeedsPost(
        feed = feed,
        shouldPaddingRequired = false,
        onPostClick = CommunityUserNavigation(controller),
        onMediaClick = FeedReelNavigation(feed, controller),
        onLikeClick = ReactionHandler(feed, viewModel),
        onCommentClick = showComment,
        currentUserId = viewModel.getUserID(),
        isCurrentUserAdmin = viewModel.isAdmin(viewModel.getUserID()),
        onFeatureClick = PostDetailsClickHandler(context, controller),
        // The post's own menu, as the view-post screen handles it.
        optionsClick = ViewPostMenuHandler(feed, viewModel, context),
        onShareClick = { showShare() },
        // The vote sheet's content is set first, then it is shown.
        onExpandPollClicked = { _, _ ->
            showPollResultInfo()
            reportDialog()
        },
        onSendVote = { postId, pollOptionId ->
            viewModel.submitPoll(postId, pollOptionId) { context.toastMsg("Thank you for your Vote") }
        }
    )
}
