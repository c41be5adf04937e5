/*
 * Shows a music track list loaded through MusicViewModel and maps each state of its LiveData
 * response (null, loading, error, success) to shimmer placeholders, an error sheet, or the list
 * with an optional "View All" button. Local Compose state holds the research URL, the tutorial
 * video, the slot bottom sheet and the rewards badge dialog. Some of this state uses
 * rememberSaveable and some uses plain remember, so only part of it survives state restoration.
 * The load runs once when the screen enters composition. Each track is drawn by MusicCard, whose
 * trailing control is a spinner, a play icon or a pause icon depending on the selected track.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.freemusic.FreeMusicResponse
import com.talvanor.uptoddapp.host.domain.model.music.Music
import com.talvanor.uptoddapp.host.domain.model.spl.RewardsResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.SuperDailyProgramBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen
import com.talvanor.uptoddapp.host.presentation.theme.BlueDash
import com.talvanor.uptoddapp.host.presentation.theme.BoldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.DarkBlueColor
import com.talvanor.uptoddapp.host.presentation.theme.LightPurple
import com.talvanor.uptoddapp.host.presentation.theme.MediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.WhiteLinearColor
import com.talvanor.uptoddapp.host.presentation.ui.badge.BadgeMusicDialogScreen
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home.component.MusicCardShimmer
import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.R
import kotlinx.coroutines.launch

/**
 * Passes a null navController, so every navController?. call and every safeNavigation wrapped in
 * let does nothing here. isShowBackPress false hides both the back arrow and the "View All"
 * button.
 */
@Preview(showBackground = false)
@Composable
private fun _FreeMusicScreen() {
    TalvaNorTheme {
        FreeMusicScreen(navController = null, isShowBackPress = false)
    }
}

@Composable
fun FreeMusicScreen(navController: NavController?, isShowBackPress: Boolean) {
    // With an explicit key, viewModel returns the instance already stored under "MUSIC_SCREEN_OP"
    // in the current ViewModelStoreOwner, or creates one, so recomposition keeps the same model.
    val model: MusicViewModel = viewModel(key = "MUSIC_SCREEN_OP")
    // These three StateFlows are read here and passed down to freeMusicItems, so any change in the
    // selected track, play state or progress recomposes this screen.
    val item = model.music.collectAsState()
    val itemPlaying = model.playing.collectAsState()
    val progressPlaying = model.progressPlaying.collectAsState()
    val context = LocalContext.current

    // Empty until a successful response fills it, so the research action opens nothing before data
    // arrives.
    val supportUrl = remember {
        mutableStateOf("")
    }
    val tutorialVideo = remember {
        mutableStateOf("")
    }
    // Plain remember resets this to false when state is restored. The saveable flag below is what
    // brings the sheet back.
    val isShowASlot = remember {
        mutableStateOf(false)
    }
    // Saveable, so it survives leaving for another destination. It is set to true just before each
    // navigation out of the slot sheet and read once when this screen is composed again.
    val flowReopenShowAShot = rememberSaveable {
        mutableStateOf(false)
    }
    // Set to true on success and false on error, then handed to loadFreeMusic so the next load
    // knows how the previous one ended.
    val isFirstApiCall = rememberSaveable {
        mutableStateOf(false)
    }
    // Has three states. null means no badge decision has been made yet, true means the dialog
    // should show, and false means it was decided not to show or it was closed.
    val isShowBadgeSuccess = rememberSaveable {
        mutableStateOf<Boolean?>(null)
    }
    // Held with plain remember, so after the state is restored this is null even when the badge
    // flag is true, until the next success refills it from the response.
    val rewards = remember { mutableStateOf<RewardsResponse?>(null) }

    // Back navigation is blocked while the rewards dialog is on screen
    BackHandler {
        // This condition is the exact negation of the one that shows the badge dialog further down
        // (flag true and rewards loaded), so presses are swallowed only then. Because this handler
        // is always registered, the default back behaviour never runs on this screen.
        if (isShowBadgeSuccess.value == false || rewards.value == null || isShowBadgeSuccess.value == null) {
            navController?.popBackStack()
        }
    }

    // Keyed on Unit, so it runs once each time the screen enters composition (including when it
    // comes back from the back stack), not on every recomposition.
    LaunchedEffect(key1 = Unit) {
        // Reopen the slot sheet when coming back from a screen opened from it
        if (flowReopenShowAShot.value) {
            isShowASlot.value = true
            flowReopenShowAShot.value = false
        }

        // A child coroutine of the effect, so the load is cancelled if the screen leaves
        // composition before it finishes.
        launch {
            loadFreeMusic(model, context, isFirstApiCall)
        }
    }

    // The sheet is composed only while the flag is true. Every callback clears the flag first, so
    // the sheet closes before any navigation happens.
    if (isShowASlot.value) {
        // The forward actions (two navigations and the video) set the reopen flag to true so the
        // sheet comes back on return. A plain dismiss clears it so the sheet stays closed.
        SuperDailyProgramBottomSheet(showBottomSheet = true,
            navController = navController,
            onDismiss = {
                flowReopenShowAShot.value = false
                isShowASlot.value = false
            },
            onClick = {
                isShowASlot.value = false
                navController?.let { safeNavigation(it, NavigationList.superDailyItemScreen) }
                flowReopenShowAShot.value = true
            }, onClick2 = {
                isShowASlot.value = false
                flowReopenShowAShot.value = true
                navController?.let { safeNavigation(it, NavigationList.free_program_tour) }
            }, onVideoClicked = {
                isShowASlot.value = false
                gotToVideoScreen(it.title, it.video, navController)
                flowReopenShowAShot.value = true
            })
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(), containerColor = Color.White
    ) { padding ->
        MixPanelAnalyzed("MUSIC_SCREEN")
        // The extra null check adds nothing beyond comparing with true. The content is blurred by
        // 10dp only while the badge flag is true, even if rewards is still null.
        Box(
            modifier = if (isShowBadgeSuccess.value != null && isShowBadgeSuccess.value == true) Modifier
                .blur(10.dp)
                .padding(padding) else Modifier.padding(padding)
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                if (isShowBackPress) {
                    BackArrow(navController)
                }
                // The flag built from tutorialVideo changes once a success fills that value, so
                // the title bar recomposes with the new value.
                FeatureTitleScreen("Neural Music",
                    22,
                    16,
                    0,
                    0,
                    false,
                    true,
                    !checkUserInput(tutorialVideo.value),
                    onReportClick = {},
                    onResearchClick = {
                        if (!checkUserInput(supportUrl.value)) {
                            // The URL is passed, parsed but not checked, to whatever activity
                            // handles a VIEW intent for it.
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(supportUrl.value)))
                        }
                    },
                    onHowToUseClick = {
                        gotToVideoScreen("Neural Music", tutorialVideo.value, navController)
                    })
                horizontalLine(16, 16, 0, 24)
                // observeAsState yields null before the LiveData emits its first value. That null
                // case is handled below in the same way as loading.
                val musicResponse = model.musicResponse.observeAsState()
                when (musicResponse.value) {
                    is ApiResponseWrapper.Error -> {
                        // Written during composition, so it runs again on every recomposition
                        // while the error state stays.
                        isFirstApiCall.value = false
                        // Unlike the loading and null branches, these ten placeholders are not
                        // wrapped in a padded, spaced Column.
                        repeat(10) {
                            MusicCardShimmer()
                        }
                        // The sheet text is built from both the payload and the exception carried
                        // by the error wrapper.
                        ErrorOccurredBottomSheet(textString = getErrorText(musicResponse.value?.data,
                            musicResponse.value?.exception
                        ), navController = navController)
                    }

                    is ApiResponseWrapper.Loading -> {
                        Column(
                            modifier = Modifier.padding(16.dp),
                            verticalArrangement =  Arrangement.spacedBy(16.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            repeat(10) {
                                MusicCardShimmer()
                            }
                        }
                    }

                    is ApiResponseWrapper.Success -> {
                        isFirstApiCall.value = true
                        // Assumes that a success always carries a FreeMusicResponse. Any other
                        // payload type makes this cast throw.
                        val response = musicResponse.value?.data as FreeMusicResponse
                        val data = response.data
                        supportUrl.value = data.research
                        // The badge is decided only once, and only for super-program users. For
                        // other users the flag stays null, so this check repeats harmlessly. For
                        // example, a super user with showRewards returning true gets flag=true and
                        // the rewards stored. After state is restored the flag is still true, but
                        // rewards are null, so the next branch refills them.
                        if (isShowBadgeSuccess.value == null) {
                            if (model.isSuperProgram) {
                                isShowBadgeSuccess.value = model.showRewards(data.rewards)
                                rewards.value = data.rewards
                            }
                        } else if (isShowBadgeSuccess.value == true && rewards.value == null) {
                            rewards.value = data.rewards
                        }
                        tutorialVideo.value = data.s3Tutorial
                        // Called on every recomposition of the success branch, not just once per
                        // load.
                        model.checkForOldPlayingMusic()
                        Box() {
                            // The list is pinned to the top of the Box and the "View All" panel
                            // overlays its bottom edge. The list has no bottom padding, so its
                            // last items can sit under that panel.
                            LazyColumn(
                                modifier = Modifier
                                    .padding(
                                        start = 16.dp,
                                        top = 24.dp,
                                        end = 16.dp
                                    )
                                    .align(Alignment.TopCenter),
                                verticalArrangement = Arrangement.spacedBy(16.dp),
                            ) {
                                // The list of tracks. Only the slot-sheet state is
                                // passed in, so the items can open the sheet but not navigate by
                                // themselves.
                                freeMusicItems(
                                    response,
                                    isShowBackPress,
                                    model,
                                    item,
                                    itemPlaying,
                                    progressPlaying,
                                    isShowASlot
                                )
                            }
                            // Shown only to users outside the super program, and only when the
                            // screen is opened with a back arrow.
                            if (!model.isSuperProgram && isShowBackPress) {
                                Box(
                                    modifier = Modifier
                                        .align(Alignment.BottomCenter)
                                        .background(
                                            WhiteLinearColor, shape = RoundedCornerShape(
                                                topStart = 16.dp, topEnd = 16.dp
                                            )
                                        )
                                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                                ) {
                                    // isFrontIcon false places the lock icon after the label. The
                                    // numeric arguments give 24 on the last spacing slot only.
                                    BlueButtonWidget(
                                        "View All",
                                        0,
                                        0,
                                        0,
                                        24,
                                        icon = R.drawable.lock_key_button,
                                        isFrontIcon = false,
                                        listener = {
                                            viewAllClick(navController)
                                        })
                                }
                            }
                        }
                    }

                    // Same ten spaced shimmer cards as the loading branch, shown before the
                    // LiveData has any value.
                    null -> {
                        Column(
                            modifier = Modifier.padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            repeat(10) {
                                MusicCardShimmer()
                            }
                        }
                    }

                    else -> {}
                }
            }
            // Requires both a non-null rewards and a true flag. After state restoration the dialog
            // therefore waits until a success refills rewards, and the non-null check here is what
            // the !! below relies on.
            if (rewards.value != null && isShowBadgeSuccess.value == true) {
                BadgeMusicDialogScreen(content = rewards.value!!, onClose = {
                    badgeDialogDismiss(model, navController, rewards, isShowBadgeSuccess)
                }, onOpen = {
                    badgeDialogAction(model, navController, rewards, isShowBadgeSuccess)
                }, onDismiss = {
                    badgeDialogClaim(model, rewards, isShowBadgeSuccess)
                })

            }
        }
    }

}

/**
 * The opt-in is needed for basicMarquee on the title.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun MusicCard(
    music: Music,
    color: Color,
    selected: Music?,
    isPlaying: Boolean,
    progress: Float,
    musicClicked: (Music) -> Unit,
    seekBar: (Music, Long) -> Unit,
    progressMin: String
) {
    // A 0.5dp border in the same colour as the container, so the border only rounds the edge
    // visually.
    Card(
        shape = RoundedCornerShape(5.dp),
        colors = CardColors(
            containerColor = LightPurple,
            contentColor = BlueDash,
            disabledContainerColor = BlueDash,
            disabledContentColor = BlueDash
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(0.5.dp, LightPurple)
    ) {
        Column {
            Box {
                // The cover image is clipped to the top corners only, so it meets the coloured row
                // below without a gap in its rounding.
                ImageView(
                    Modifier
                        .clip(RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp))
                        .fillMaxWidth()
                        .height(126.dp)
                        .aspectRatio(0.96428573f),
                    music.s3Image,
                    ContentScale.FillBounds,
                    "Stories FullScreen"
                )
                // Drawn over the cover at the same size, so the quote text placed next sits on top
                // of both layers.
                Image(
                    painter = painterResource(R.drawable.ic_rectangle_makes),
                    contentDescription = "Background Image",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(126.dp)
                        .aspectRatio(0.96428573f)
                        .align(Alignment.Center),
                    contentScale = ContentScale.Crop
                )
                // A null quote becomes an empty string, which keeps the text slot in place without
                // content.
                Text(
                    text = music.musicQuote ?: "",
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
                    style = TextStyle(
                        color = Color(0xFFFFFFFF),
                        fontSize = 18.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = BoldDmSans,
                        letterSpacing = 0.1.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 22.sp
                    )
                )
            }
            Box(modifier = Modifier.fillMaxWidth()) {
                // The row background comes from the caller's color, so cards can differ only in
                // this strip.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color)
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.music_free),
                        contentDescription = "Music Free",
                        modifier = Modifier
                            .size(36.dp)
                            .background(Color.White, RoundedCornerShape(5.dp))
                    )
                    // weight(1f) gives the title whatever width remains between the icon and the
                    // trailing control. basicMarquee scrolls it when it is too long to fit.
                    Text(
                        text = music.title ?: "",
                        modifier = Modifier
                            .weight(1f)
                            .basicMarquee(),
                        style = TextStyle(
                            color = DarkBlueColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = MediumDmSans,
                            lineHeight = 28.sp
                        )
                    )
                    // A spinner is shown while the selected track is still preparing
                    if (selected != null && selected.id == music.id && checkUserInput(progressMin)) {
                        // Replaces the play button entirely, so the card cannot be clicked while
                        // its track is marked as preparing. Other cards keep their buttons.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(24.dp)
                                .fillMaxWidth()
                                .align(Alignment.CenterVertically),
                            color = DarkBlueColor,
                            strokeWidth = 2.dp
                        )
                    } else {
                        // Clicks go through unchanged to musicClicked, so play, pause and
                        // switching tracks are decided by the caller.
                        IconButton(onClick = { musicClicked(music) }) {
                            // The pause icon appears only when this card is the selected one and
                            // isPlaying is true. For example, with selected id 3 and isPlaying
                            // false, card 3 shows play, and so does every other card.
                            Image(
                                painter = painterResource(
                                    if (selected?.id == music.id && isPlaying) R.drawable.ic_pause else R.drawable.ic_play
                                ),
                                contentDescription = "Play"
                            )
                        }
                    }
                }
            }
        }
    }
}
