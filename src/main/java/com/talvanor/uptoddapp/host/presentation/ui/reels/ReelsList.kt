/*
 * Shows reels as full-screen pages in a vertical pager and plays the video of each one. ReelsList
 * collects the reel list and the page number from ReelViewModel. Each new page number first
 * uploads the kept seen-marks and then fetches that page; the view model sets the number to -1
 * once a page comes back empty. Other effects mark the reel on screen as seen and share a reel
 * once its id is put in commentPopup. ShowVideoPlayerReels draws one reel and keeps its like
 * state, like count and playback position locally, keyed on the reel id. It reports likes, shares,
 * profile taps and menu choices through its callbacks.
 */
package com.talvanor.uptoddapp.host.presentation.ui.reels

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.reels.Reel
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.compoent.WhiteBackButton
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ShareFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommentViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityViewModel
import com.talvanor.uptoddapp.host.presentation.ui.reels.videoplayer.VideoPlayer
import com.talvanor.uptoddapp.host.presentation.ui.reels.viewmodel.ReelViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.getActivityOrNull
import kotlinx.coroutines.flow.collectLatest

/**
 * The reels: one video a page in a vertical pager, loading the next page of reels near the end.
 * itemId (a shared reel) opens the list at that reel; isBackEnable shows a back button (the list
 * opened as a screen of its own rather than as a tab of a home).
 */
@Composable
fun ReelsList(navController: NavController?, isBackEnable: Boolean, itemId: String?) {
    // Used for the share activity and handed on to each reel card.
    val context = LocalContext.current
    // viewModel() returns the same instance for the nearest ViewModelStoreOwner on every
    // recomposition, so the list and paging state survive recomposition.
    val viewModel: ReelViewModel = viewModel()
    val communityViewModel: CommunityViewModel = viewModel()
    val commentViewModel: CommentViewModel = viewModel()
    val shareViewModel: ShareFeatureViewModel = viewModel()
    // Kept as a State rather than delegated, so the pageCount and key lambdas read reels.value
    // when they are called and see the list as it has grown.
    val reels = viewModel.reels.collectAsState()
    val reelsPage by viewModel.reelsPage.collectAsState()
    // Holds the latest error text. The screen shows it in place of the list when checkUserInput()
    // is false for it.
    val error = remember { mutableStateOf("") }
    // The id of the reel whose share was asked for.
    val commentPopup = remember { mutableStateOf("") }
    // The page count is read on demand, so appending a page of reels lengthens the pager without
    // recreating its state.
    val pagerState = rememberPagerState(pageCount = { reels.value.size })

    // Before each page is loaded, the marks of the reels seen so far are sent.
    LaunchedEffect(reelsPage) {
        // Both calls launch their own coroutines on the IO dispatcher, so the upload and the fetch
        // can overlap rather than run one after the other.
        viewModel.uploadMarkIds()
        // When reelsPage turns -1, getReels returns at once, so only the upload runs.
        viewModel.getReels(reelsPage, itemId)
    }
    LaunchedEffect(Unit) {
        // errorEvent has no replay, so an error emitted before this collector starts is lost.
        // collectLatest cancels the handling of one error when the next one arrives.
        viewModel.errorEvent.collectLatest { ReelsListInputCheck(error)(it) }
    }
    // A reel not seen before is marked once it is the page on screen.
    LaunchedEffect(pagerState.currentPage, reels.value.size) {
        // getOrNull covers a current page past the end of the list, such as page 0 while the list
        // is still empty.
        reels.value.getOrNull(pagerState.currentPage)?.let { reel ->
            val id = reel.id
            // Only a reel whose isViewed is exactly 0 is marked. A null isViewed or any other
            // value leaves it unmarked.
            if (reel.isViewed == 0 && id != null) viewModel.markSeen(id)
        }
    }
    // Keyed on the id put in commentPopup, so each new id reruns this effect. Clearing the id
    // afterwards lets a second share of the same reel change the key again.
    LaunchedEffect(commentPopup.value) {
        val reel = reels.value.firstOrNull { it.id == commentPopup.value } ?: return@LaunchedEffect
        // The text is the caption and the media link on separate lines, with null parts skipped.
        // For example, caption "Bath time" with media "a.mp4" gives those two lines. With no
        // activity, nothing is shared, but the id is still cleared.
        getActivityOrNull(context)?.let { shareViewModel.shareText(it, listOfNotNull(reel.caption, reel.media).joinToString("\n")) }
        commentPopup.value = ""
    }

    // Layers the pager (or the message or spinner) under the optional back button, which is drawn
    // last so it stays on top.
    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        if (reels.value.isNotEmpty()) {
            // Keys pages by reel id, falling back to the index when the id is null, so a page
            // keeps its state when more reels are appended.
            VerticalPager(
                state = pagerState,
                key = { index -> reels.value[index].id ?: index },
                modifier = Modifier.fillMaxSize()
            ) { index ->
                LaunchedEffect(index) { ReelPageLoader(index, viewModel, reels)(this) }
                Column(modifier = Modifier.fillMaxSize()) {
                    ReelCardContent(pagerState, communityViewModel, reels.value[index], index, commentViewModel, commentPopup, navController, context)(this)
                }
            }
        } else if (reelsPage == -1 || !error.value.checkUserInput()) {
            // Reached only with an empty list when paging has ended or an error is held. The error
            // text wins over "No reels yet", which shows when the page is -1 with no error.
            Text(
                text = if (!error.value.checkUserInput()) error.value else "No reels yet",
                modifier = Modifier.align(Alignment.Center).padding(24.dp),
                style = TextStyle(color = Color.White, fontSize = 16.sp, fontFamily = mediumDmSans)
            )
        } else {
            // Reached with an empty list, no error and a page not yet -1, that is, while a fetch
            // is still pending.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = Color.White)
        }
        // Shown only when the list is opened as its own screen; navController may be null here.
        if (isBackEnable) {
            WhiteBackButton(modifier = Modifier.padding(start = 16.dp, top = 16.dp), controller = navController)
        }
    }
}

/**
 * One reel: the video (a single tap pauses, a double tap likes), who posted it, its caption, its
 * likes and the share and options buttons, and a bar to seek in the video.
 */
@Composable
fun ShowVideoPlayerReels(
    reel: Reel,
    index: Int,
    currentPage: Int,
    userId: String?,
    onLikeToggle: (id: String, liked: Boolean, count: Long) -> Unit,
    onShare: (id: String) -> Unit,
    onUserClick: (userId: String) -> Unit,
    onPicClick: (postId: String) -> Unit,
    onMoreOptionClick: (postId: String, option: String) -> Unit
) {
    // remember(reel.id) resets these values when this slot shows a different reel. liked starts
    // true only when hasReacted is exactly true.
    var liked by remember(reel.id) { mutableStateOf(reel.hasReacted == true) }
    // A null likeCount starts at 0.
    var likeCount by remember(reel.id) { mutableLongStateOf(reel.likeCount ?: 0L) }
    // progress is written by the player and read by the seek bar; seekTime is written by the bar
    // and read by the player.
    var progress by remember(reel.id) { mutableFloatStateOf(0f) }
    var seekTime by remember(reel.id) { mutableFloatStateOf(0f) }
    // Not keyed on the reel id, so an open menu stays open across a reel change in this slot.
    val showMenu = remember { mutableStateOf(false) }
    val white = TextStyle(color = Color.White, fontSize = 14.sp, fontFamily = mediumDmSans, fontWeight = FontWeight(500))
    // Flips liked, then moves the count by one and floors it at 0. For example, unliking at 0
    // stays 0 and liking at 5 gives 6. The callback gets the new state and count, with "" for a
    // null id.
    val toggleLike = {
        liked = !liked
        likeCount = (likeCount + if (liked) 1 else -1).coerceAtLeast(0L)
        onLikeToggle(reel.id ?: "", liked, likeCount)
    }

    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // The player's like callback only ever likes: a double tap on a reel already liked leaves
        // it liked.
        VideoPlayer(
            remoteUrl = reel.actualMedia ?: "",
            backUpUrl = reel.media ?: "",
            seekTime = seekTime,
            page = index,
            like = { if (!liked) toggleLike() },
            currentPage = currentPage,
            onPbListener = { progress = it },
            pausePlayer = {}
        )

        // The start padding of 64dp leaves the top-left corner, where ReelsList may draw its back
        // button, free. Tapping the row hands the poster's id, or "" when it is null, to
        // onUserClick.
        Row(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 64.dp, top = 16.dp, end = 56.dp)
                .clickable { onUserClick(reel.userId ?: "") },
            verticalAlignment = Alignment.CenterVertically
        ) {
            ImageView(
                modifier = Modifier.size(36.dp).clip(CircleShape),
                image = reel.profilePic,
                contentScale = ContentScale.Crop,
                contentDescription = "Profile picture"
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = reel.username ?: "", style = white)
        }

        // The options button and its menu share this Box, so the menu opens anchored to the button
        // at the top end.
        Box(modifier = Modifier.align(Alignment.TopEnd).padding(top = 8.dp, end = 8.dp)) {
            IconButton(onClick = { showMenu.value = true }) {
                Icon(Icons.Filled.MoreVert, contentDescription = "More options", tint = Color.White)
            }
            DropdownMenu(expanded = showMenu.value, onDismissRequest = { showMenu.value = false }) {
                // One's own reel can be deleted; anyone else's reported.
                val options = if (reel.userId != null && reel.userId == userId) listOf("Delete") else listOf("Report")
                // Each option's label and click are built per item. The click also receives
                // showMenu, so it can close the menu.
                options.forEach { item ->
                    DropdownMenuItem(text = { ReelOptionLabel(item)() }, onClick = { ReelOptionClick(onMoreOptionClick, reel, item, showMenu)() })
                }
            }
        }

        // The right-hand column stacks the like icon, its count and the share icon, 8dp apart.
        Column(
            modifier = Modifier.align(Alignment.CenterEnd).padding(end = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Tint Unspecified keeps the drawable's own colours, so the red heart stays red.
            Icon(
                painter = painterResource(if (liked) R.drawable.ic_red_heart_icon else R.drawable.favorite_unselected_heart),
                contentDescription = if (liked) "Unlike" else "Like",
                modifier = Modifier.size(32.dp).clickable { toggleLike() },
                tint = Color.Unspecified
            )
            // Shows the local count, which changes at once on a tap rather than waiting for the
            // server.
            Text(text = "$likeCount", style = white)
            Spacer(modifier = Modifier.size(8.dp))
            Icon(
                painter = painterResource(R.drawable.share),
                contentDescription = "Share",
                modifier = Modifier.size(28.dp).clickable { onShare(reel.id ?: "") },
                tint = Color.White
            )
        }

        Column(modifier = Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(16.dp)) {
            Text(
                text = reel.caption ?: "",
                modifier = Modifier.clickable { onPicClick(reel.id ?: "") },
                style = white
            )
            // The bar follows the video; dragging it seeks.
            val sliderState = remember(reel.id) { SliderState() }
            // Copies each progress report into the bar, so the thumb follows playback.
            // SliderState's default range is 0 to 1, so progress and seekTime are fractions in
            // that range.
            LaunchedEffect(progress) { sliderState.value = progress }
            // Dragging moves the thumb and sets seekTime, which is passed to VideoPlayer on the
            // next composition.
            Slider(
                state = sliderState,
                onValueChange = {
                    sliderState.value = it
                    seekTime = it
                },
                thumb = lambda1,
                colors = SliderDefaults.colors(activeTrackColor = Color.White, inactiveTrackColor = Color.Gray)
            )
        }
    }
}
