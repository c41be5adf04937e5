/*
 * Shows a full-screen viewer for one user's stories, taken from a post held in a shared property
 * on CommunityProfileViewModel. CommunityStoriesScreen keeps the current story index in local
 * state, and taps on the left or right half go through a shared flow to showSegmentOnUI. That
 * component also gets a flag that is set while a finger is held down, and it reports the new index
 * back. Each index change re-reads the story, restarts the mark-as-viewed timer and resets the
 * like state. The media comes from the view model's storiesValue flow, showProfileInformation
 * draws the header, and the screen pops itself once no story exists at the index.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.ImageLoader
import coil.decode.VideoFrameDecoder
import coil.request.ImageRequest
import coil.request.videoFrameMicros
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.community.post.UserBadgeData
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.compoent.RememberWindowSize
import com.talvanor.uptoddapp.host.presentation.common.compoent.WindowType
import com.talvanor.uptoddapp.host.presentation.common.compoent.showSegmentOnUI
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.communityLabelPaediatricianGradient
import com.talvanor.uptoddapp.host.presentation.theme.goldenColorHexCode
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityProfileViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.formatWithCommas
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Composable
fun CommunityStoriesScreen(
    controller: NavController?,
) {
    // The view model comes from the nearest ViewModelStoreOwner, so it is shared with any other
    // screen in the same owner that asks for this type. Its userId, storiesValue and story actions
    // are all used below.
    val profileViewModel: CommunityProfileViewModel = viewModel()
    val context = LocalContext.current
    // Define the ImageLoader for Coil
    val imageLoader = ImageLoader.Builder(context)
        .components {
           // VideoFrameDecoder.Factory is the Coil component that can decode a still frame from a
           // video source.
           add(VideoFrameDecoder.Factory())
        }
        .build()

    // The post is read from a property on the CommunityProfileViewModel type itself, not from the
    // instance above. If it is null, the back stack is popped and the composable returns at once,
    // so nothing below is ever composed.
    val amityPost = CommunityProfileViewModel.amityPost
        ?: run { controller?.popBackStack();
            return }
    // Set to true by the mark-as-viewed effect after its delay.
    var running = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // Starts at 0, the first story. It only changes through the next and prev callbacks given to
    // showSegmentOnUI.
    val currentStoryIndex = remember { mutableStateOf(0) }
    // Width in pixels of the tappable area, written by onGloballyPositioned. Until the first
    // layout it is 0, so every tap at x ≥ 0 counts as right.
    var screenWidth by remember { mutableFloatStateOf(0f) }
    // A MutableSharedFlow built with no arguments has no replay and no buffer. emit therefore
    // suspends until every subscriber takes the value, which is why taps emit from a launched
    // coroutine. With no subscriber at all, the value is dropped.
    var tappedSide = remember { MutableSharedFlow<String>() }
    // True only while a finger is down. It is passed to showSegmentOnUI as isPased.
    val isPaused = remember { mutableStateOf(false) }

    // Starts as null, so no media is drawn until the view model's flow first emits.
    val value = profileViewModel.storiesValue.collectAsState(initial = null)
    // Keyed on the index, so each index change builds fresh state. getOrNull gives null when the
    // list is null or the index is out of range, for example index 3 with three stories. A null
    // story drives the pop effect below.
    var currentStory = remember(currentStoryIndex.value ) {
        mutableStateOf(amityPost.storyItems?.getOrNull(currentStoryIndex.value))
    }
    // Both the liked flag and the count are seeded from the story's own fields, and again each
    // time currentStory changes. A local toggle therefore lasts only while that story is shown. A
    // null story gives false and 0.
    val isLiked = remember(currentStory.value) {
        mutableStateOf(currentStory.value?.hasReacted == true)
    }
    val reactionCount = remember(currentStory.value) {
        mutableStateOf(currentStory.value?.reactionCount?: 0)
    }
    // Keyed on the current story, so this runs again for each story shown: every story is marked
    // two seconds after it appears, including stories reached later by tapping or the timer.
    LaunchedEffect(currentStory.value){
        // Mark the story as viewed after a short delay
        delay(2000)
        // The index or story can change during the delay. The effect is keyed on the story, so a
        // change cancels the delay and these lines never run for the story that was left.
        running.value = true
        // Only an explicit false marks the story, so a null isViewed is skipped. A null id is sent
        // as an empty string.
        if (currentStory.value?.isViewed == false)
            profileViewModel.markStories(currentStory.value?.id?:"")
    }
    // If a story appears during the half-second wait, this effect restarts and the pending pop is
    // cancelled.
    LaunchedEffect(currentStory.value) {
        if (currentStory.value != null ) return@LaunchedEffect
        // All stories are viewed or deleted, go back to previous screen
        delay(500)
        controller?.popBackStack()
    }

    Scaffold(
        containerColor = Color.Black,
        modifier = Modifier.fillMaxSize()
    ) { padding ->
        MixPanelAnalyzed(screenName = "COMMUNITY_STORIES_SCREEN")
        // padding comes before fillMaxSize and onGloballyPositioned, so the width measured is the
        // padded area that actually receives taps. pointerInput is keyed on Unit, so the detector
        // is set up once. It still reads the latest screenWidth, because the delegated variable is
        // captured by reference.
        val  modifiers = Modifier
            .padding(padding)
            .fillMaxSize()
        // Dynamically calculate the screen width
            .onGloballyPositioned { coordinates -> screenWidth = coordinates.size.width.toFloat() }
            .pointerInput(Unit) {
                // Every tap also passes through onPress, so a quick tap pauses briefly as well.
                // tryAwaitRelease returns on release or on cancellation, so the pause always ends.
                detectTapGestures(
                    onPress = {
                        isPaused.value = true
                        tryAwaitRelease()
                        isPaused.value = false
                    },
                    onTap = { offset ->
                        coroutineScope.launch {
                            // Splits at half the width. With width 1080, a tap at x = 400 sends
                            // "left" and a tap at x = 600 sends "right".
                            tappedSide.emit(if (offset.x < screenWidth / 2) "left" else "right")
                        }
                    }
                )
            }
        Column(
            modifier = modifiers,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // total is the last index, not the count: three stories give 2, and a null or empty
            // list gives 0. The index is set only through next and prev, and each write re-keys
            // currentStory and everything remembered from it.
            showSegmentOnUI(
                progressPer = 1f,
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                total = amityPost.storyItems?.takeIf { it.isNotEmpty() }?.lastIndex?:0,
                isPased = isPaused.value,
                tabedSide = tappedSide,
                next = { index -> currentStoryIndex.value = index },
                prev = { index -> currentStoryIndex.value = index }
            )

            // time is the story's raw createdAt string, shown unformatted. The menu is offered
            // only when the post's userId equals the view model's userId.
            showProfileInformation(
                userName = amityPost.userName?:"",
                pic = amityPost.userImage?:"",
                time = currentStory.value?.createdAt ?:"",
                isLoginUser = (amityPost.userId == profileViewModel.userId),
                onProfile = {
                    controller?.navigate("community_profile/${amityPost.userId}")
                },
                communityUserBadge = amityPost.userBadgeData,
                onDelete = {
                    profileViewModel.deleteStory(currentStory.value?.id ?: "") {}
                    Toast.makeText(context, "Story deleted", Toast.LENGTH_SHORT).show()
                    controller?.popBackStack()
                },
            )
            // The media and the caption row share this Box. The row is aligned to the bottom, so
            // it is drawn over the media.
            Box(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // This is called in the composition body, so it runs again every time this Box
                // recomposes, each time with the story current at that moment.
                profileViewModel.checkStoryItem(story = currentStory.value)
                // The media is drawn only once storiesValue has emitted a pair. The first element
                // selects the branch and the second supplies mediaUrl and thumbnail.
                if (value.value != null){
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.TopStart
                    ){
                        // The match is exact and case-sensitive. Any tag other than "IMAGE" or
                        // "VIDEO" draws no media, but the caption and like row still show.
                        when (value.value!!.first){
                            "IMAGE" ->{
                                // Fit scales the image to lie fully inside the box, keeping its
                                // aspect ratio, so letterboxing shows the black container.
                                ImageView(
                                    image = value.value!!.second.mediaUrl,
                                    modifier = Modifier
                                        .fillMaxSize(),
                                    contentScale = ContentScale.Fit,
                                    contentDescription = "",
                                )
                            }
                            "VIDEO" ->{

                                // As with the badge icon further down, a negated checkUserInput
                                // result is treated as the value being present. A ready thumbnail
                                // is used first, and only otherwise is a frame pulled from the
                                // video URL.
                                if (!checkUserInput(value.value!!.second.thumbnail)){
                                    ImageView(
                                        modifier = Modifier.fillMaxSize(),
                                        image = value.value!!.second.thumbnail,
                                        contentScale = ContentScale.Fit,
                                        contentDescription = "",
                                    )
                                }else {
                                    // Unlike the thumbnail branch, this still fills only the
                                    // width, on a black background. The custom decoderFactory
                                    // makes Coil decode the fetched source with VideoFrameDecoder,
                                    // whatever the data's type.
                                    ImageView(
                                        image = ImageRequest
                                            .Builder(context)
                                            .data(value.value!!.second.mediaUrl)
                                            .videoFrameMicros(1000*1000L) // Frame at one second
                                            .decoderFactory { result, options, _ -> VideoFrameDecoder(result.source, options) }
                                            .build(), // Fetch video frame as image
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(Color.Black),
                                        contentScale = ContentScale.Fit,
                                        contentDescription = ""
                                    )
                                }
                                // The story screen only shows a still; playback happens on a
                                // separate screen, the community player, that takes both media
                                // URLs from the saved state.
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_baseline_play_circle_filled_24),
                                    contentDescription = "play",
                                    modifier = Modifier
                                        .size(48.dp)
                                        .background(Color.White, shape = CircleShape)
                                        .clickable(onClick = NavigateToVideoLoading(controller, value))
                                        .align(Alignment.Center),
                                    tint = pinkColor
                                )
                            }
                        }

                    }
                }
                // Caption and likes sit 10 dp above the bottom, aligned to the top of the row, so
                // a long caption grows upward beside the heart.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 10.dp, start = 16.dp, end = 16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // A missing caption shows an empty Text that still takes its weighted width.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = currentStory.value?.caption ?: "",
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans,
                            lineHeight = 18.sp
                        )
                    )
                    // Weighted children split the width left after the like box is measured. The
                    // caption gets 1/1.2, about 83 percent, and this spacer gets about 17 percent.
                    Spacer(modifier = Modifier.weight(0.2f))

                    Box(
                        modifier = Modifier.padding(2.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Passing this source with a null indication makes the heart clickable
                        // without a ripple.
                        val interactionSource = remember { MutableInteractionSource() }
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // On tap the flag flips and the count moves by one on screen first: 5
                            // unliked becomes 6 liked, and tapping again returns to 5. likeStores
                            // then gets the new state, and a null id is sent as an empty string.
                            Icon(
                                painter = painterResource(
                                    id = if (isLiked.value)
                                        R.drawable.ic_baseline_favorite_24
                                    else R.drawable.ic_fav_base
                                ),
                                contentDescription = "favorites_ic",
                                tint = if (isLiked.value) textFiledRedColor else Color.White,
                                modifier = Modifier
                                    .size(30.dp)
                                    .clickable (
                                        interactionSource = interactionSource,
                                        indication = null,
                                        onClick = {
                                            isLiked.value = !isLiked.value
                                            reactionCount.value = if (isLiked.value) reactionCount.value + 1
                                            else reactionCount.value - 1
                                            profileViewModel.likeStores(currentStory.value?.id ?: "", isLiked.value)
                                        }
                                    )
                            )
                            // A count of 0 or below hides the number, so unliking a story with one
                            // reaction leaves just the heart.
                            if (reactionCount.value > 0)
                                Text(
                                    text = formatWithCommas(reactionCount.value.toLong()),
                                    modifier = Modifier.padding(end = 5.dp),
                                    color = Color.White,
                                    style = TextStyle(
                                        color = Color.White,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight(500),
                                        fontFamily = regularDmSans,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 20.sp
                                    )
                                )
                        }

                    }

                }
            }
        }
    }
}

/**
 * Draws the story header. It shows an avatar image or the name's initial, then the name (capped in
 * width and followed by a shield for an "admin" badge) or a coloured badge chip for any other
 * titled badge, and the raw time underneath. Tapping the avatar or name calls onProfile. When
 * isLoginUser is true, a three-dot icon opens a one-item dropdown whose click handler is built
 * from onDelete and the menu state by HideMenuAfterDelete. The menu's open state lives here, so it
 * resets whenever this composable leaves the composition.
 */
@Composable
private fun showProfileInformation(
    userName: String,
    pic: String,
    time: String,
    isLoginUser : Boolean,
    onProfile : () -> Unit,
    communityUserBadge: UserBadgeData?,
    onDelete: () -> Unit
){
    // Gives the width class used below to cap an admin's name at 150 dp on medium or expanded
    // widths and 90 dp otherwise.
    val windowSize = RememberWindowSize()
    val showMenu = remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }

    // IntrinsicSize.Min sets the row to its children's smallest natural height, so the text
    // column's fillMaxHeight matches that height instead of filling the screen. The clickable has
    // an empty handler and no ripple, while the avatar, name and menu inside carry the real
    // actions.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 16.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clickable (
                interactionSource = interactionSource,
                indication = null,
            ) { }
        ,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Inside the 36 dp blue circle, the 1 dp padding before the clip leaves a thin blue ring
        // around the cropped photo. The placeholder drawable is used while the image loads.
        if (!checkUserInput(pic)) {
            ImageView(
                image = pic,
                modifier = Modifier
                    .size(36.dp)
                    .background(color = blueButtonColor, shape = CircleShape)
                    .padding(1.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onProfile),
                contentScale = ContentScale.Crop,
                placeHolder = R.drawable.recipe_image,
                contentDescription = "Image"
            )
        } else {

            // An empty name, which the caller passes when the post has no user name, shows no
            // letter.
            Text(
                text = userName.firstOrNull()?.uppercaseChar()?.toString() ?: "",
                modifier = Modifier
                    .size(36.dp)
                    .padding(2.dp)
                    .background(color = blueButtonColor, shape = CircleShape)
                    .clip(CircleShape)
                    .clickable(onClick = onProfile),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 24.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = regularDmSans,
                    textAlign = TextAlign.Center
                )
            )
        }
        // weight(1f) gives this column all width left after the avatar and the 8 dp gap.
        Column(
            modifier = Modifier
                .fillMaxWidth().fillMaxHeight().weight(1f),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween keeps the name and badge group on the left and pushes the owner's menu
            // icon to the right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row (
                    modifier = Modifier
                        .weight(1f)
                        .height(IntrinsicSize.Min),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ){

                    // This is a separate interaction source from the outer row's, so taps on the
                    // name do not share press state with the header.
                    val interactionSource = remember { MutableInteractionSource() }
                    Row(
                        modifier = Modifier.clickable (
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { onProfile() }
                        ),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The name stays on one line with an ellipsis. Only admin names get a
                        // maximum width, which keeps room for the 24 dp shield after them; other
                        // names are limited just by the weighted row.
                        Text(
                            text = userName,
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = mediumDmSans,
                                shadow = Shadow(
                                    color = Color.Black.copy(alpha = 0.10f),
                                    offset = Offset(6f, 6f),
                                    blurRadius = 1f
                                ),
                                lineHeight = 18.sp
                            ),
                            modifier = if (
                                communityUserBadge?.title.equals(
                                    "admin",
                                    ignoreCase = true
                                )
                            ) {
                                // For example, on a compact phone width, a long admin name is cut
                                // to 90 dp followed by "…", then the shield.
                                Modifier.widthIn(
                                    max = if (windowSize.widthInfo is WindowType.Medium || windowSize.widthInfo is WindowType.Expanded) {
                                        150.dp
                                    } else {
                                        90.dp
                                    }
                                )
                            } else {
                                Modifier
                            },
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        // Kotlin's equals on a nullable String returns false for null, so a
                        // missing badge or title never shows the shield. "ADMIN" or "Admin" does
                        // show it.
                        if (communityUserBadge?.title.equals(
                                "admin",
                                ignoreCase = true
                            )
                        ) {
                        Icon(painter = painterResource(id = R.drawable.ic_ticked_sheild), contentDescription = "offical Account", modifier = Modifier.size(24.dp), tint = goldenColorHexCode)
                        }
                    }
                    // Badge
                    communityUserBadge?.let { badge ->
                        if (
                            badge.title != null && !badge.title.equals(
                                "admin",
                                ignoreCase = true
                            )
                        ){
                                // The chip appears only for a non-null title that is not "admin",
                                // so an admin never gets both the shield and a chip. With an icon,
                                // it gets a rounded gradient background; without one, it gets a 1
                                // dp border over a solid fill. Both use a 12 dp corner radius.
                                Row(
                                    modifier = Modifier
                                        .then(
                                        // Condition to determine if icon is available or not
                                        if (!checkUserInput(badge.icon)) {

                                            // If icon is available, show a gradient background
                                            val startColor = badge.colors?.androidGradient?.firstOrNull() ?: "#4B5ADB"
                                            // Start and end come from the first and last entries
                                            // of the same list, so a one-colour list gives a flat
                                            // fill. A missing or empty list falls back to the
                                            // fixed hex string on both sides.
                                            val endColor= badge.colors?.androidGradient?.lastOrNull() ?: "#4B5ADB"
                                            Modifier.background(
                                                brush = communityLabelPaediatricianGradient(
                                                    firstColor = startColor,
                                                    secondColor = endColor
                                                ),
                                                shape = RoundedCornerShape(12.dp)
                                            )
                                        } else {
                                            // If icon is unavailable, apply a border with the badge background colour
                                            val border = Color(badge.colors?.border?.let { android.graphics.Color.parseColor(it) } ?: 0x0FF00000)
                                            // The border, the fill and, below, the title colour
                                            // each come from their own hex string via
                                            // android.graphics.Color.parseColor. A missing string
                                            // gives the same fixed integer constant for each.
                                            val buttonBackgroundColor = Color(badge.colors?.buttonBackgroundColor?.let { android.graphics.Color.parseColor(it) } ?: 0x0FF00000)

                                            Modifier.border(
                                                width = 1.dp,
                                                color = border,
                                                shape = RoundedCornerShape(12.dp)
                                            ).background(buttonBackgroundColor, shape = RoundedCornerShape(12.dp))
                                        }
                                    )
                                        .padding(horizontal = 10.dp, vertical = 4.dp)
                                    ,
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                                ) {
                                    // Badge icon
                                    if (!checkUserInput(badge.icon)) {
                                        // The 14 dp icon is shown under the same condition that
                                        // chose the gradient style above, so a chip with an icon
                                        // always has a gradient.
                                        ImageView(
                                            image = badge.icon,
                                            contentDescription = "Icon",
                                            modifier = Modifier.size(14.dp),
                                            contentScale = ContentScale.Fit
                                        )
                                    }

                                    // Badge title
                                    Text(
                                        modifier = Modifier.basicMarquee(),
                                        text = badge.title,
                                        maxLines = 1,
                                        style = TextStyle(
                                            color = Color(badge.colors?.textColor?.let { android.graphics.Color.parseColor(it) } ?: 0x0FF00000),
                                            fontWeight = FontWeight(700),
                                            fontSize = 12.sp,
                                            fontFamily = boldDmSans,
                                            lineHeight = 12.sp
                                        )
                                    )
                                }

                        }
                    }
                }

                // Only the post's owner gets the menu icon and its delete action.
                if (isLoginUser){
                    Box(
                        contentAlignment = Alignment.TopStart
                    ) {
                        val interactionSource = remember { MutableInteractionSource() }
                        Icon(
                            painter = painterResource(id = R.drawable.ic_three_dot),
                            contentDescription = "IC_three_dot",
                            tint = Color.White,
                            modifier = Modifier
                                .size(24.dp)
                                .clickable (
                                    interactionSource = interactionSource,
                                    indication = null
                                ){
                                    showMenu.value = true
                                },
                        )
                        // The menu is open while showMenu is true. Tapping outside or pressing
                        // back closes it by setting showMenu back to false.
                        DropdownMenu(
                            expanded = showMenu.value,
                            onDismissRequest = { showMenu.value = false },
                            modifier = Modifier.background(Color.White)
                        ) {
                            // The click handler is built from the caller's onDelete and this
                            // menu's state. Deleting then runs the toast and pop that
                            // CommunityStoriesScreen passed in.
                            DropdownMenuItem(
                                text = ComposableSingletonsCommunityStoriesScreenKt.`lambda-1`,
                                onClick = HideMenuAfterDelete(onDelete, showMenu)
                            )
                        }
                    }
                }

            }
            // The string is wrapped in an annotated string with no styling added, so it is shown
            // exactly as received.
            Text(
                text = buildAnnotatedString {append(time)},
                style = TextStyle(
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = regularDmSans,
                    lineHeight = 12.sp
                )
            )
        }
    }
}

/**
 * This preview is for the IDE only. It renders TalvaNorTheme around a prebuilt content lambda and
 * does not call CommunityStoriesScreen with a controller.
 */
@Preview(showBackground = true)
@Composable
private fun _communityStoriesScreen(){
    TalvaNorTheme(content = ComposableSingletonsCommunityStoriesScreenKt.`lambda-2`)
}
