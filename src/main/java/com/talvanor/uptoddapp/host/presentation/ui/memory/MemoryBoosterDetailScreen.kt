/*
 * Shows one memory booster's detail page and lets the user like or dislike it and play it. A
 * one-time effect starts the fetch by id, hands the player a context and registers an error
 * listener. The BrainBoosterViewModel detail LiveData picks the shimmer, the error sheet or the
 * content. Its playing, current item and progress flows drive a bottom bar that either starts
 * playback or controls it. A local like state is seeded once from the response, then changed by
 * taps and sent through LikeDislikedViewModel.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.memorybooster.MemoryBoosterDetailResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.MusicBarFeatureScreenFeatureScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.compoent.ShimmerDetailScreen
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.LikeDislikedViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem
import com.talvanor.uptoddapp.host.presentation.theme.whiteLinearColor
import com.talvanor.uptoddapp.host.presentation.ui.memory.viewmodel.BrainBoosterViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.changeDateFormat
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.launch

/**
 * If boosterId is null no fetch is started, and while the detail LiveData holds no value the null
 * branch keeps the shimmer on screen; controller is only passed to BackArrow.
 */
@Composable
fun MemoryBoosterDetailScreen(controller: NavController, boosterId: Int?) {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so recompositions
    // reuse the same view models and the state they hold.
    val brainBoosterViewModel: BrainBoosterViewModel = viewModel()
    val likeDislikeViewModel: LikeDislikedViewModel = viewModel()
    // -1 until the like state from the server has been applied, and while neither is chosen
    val isLiked = remember { mutableStateOf(-1) }
    // Once true it stays true for this composition, so no later response can reseed isLiked.
    val likeApplied = remember { mutableStateOf(false) }
    // Filled by the view model's error listener; while checkUserInput reports false for it, the
    // error sheet below is shown.
    val error = remember { mutableStateOf("") }
    val isPlaying = brainBoosterViewModel.playing.collectAsState()
    val playItem = brainBoosterViewModel.poemItem.collectAsState()
    // The pair's second and first parts are passed to the music bar in that order.
    val progress = brainBoosterViewModel.progressPlaying.collectAsState()
    val context = LocalContext.current
    // Keyed on Unit, so this runs once when the screen enters composition and not on
    // recomposition; the three child coroutines are only launched in order, and none waits for
    // another to finish.
    LaunchedEffect(Unit) {
        launch {
            // let skips the fetch entirely for a null id.
            boosterId?.let { brainBoosterViewModel.getBoosterDetail(it) }
        }

        launch {
            brainBoosterViewModel.setVideoPlayerContext(context)
        }
        launch {
            // The listener writes into remembered state, so each reported message recomposes the
            // screen and brings up the error sheet.
            brainBoosterViewModel.setErrorListener(object : BrainBoosterViewModel.ErrorListener {
                override fun onError(errorMessage: String) {
                    error.value = errorMessage
                }
            })
        }
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White,
    ) { innerPadding ->
        MixPanelAnalyzed("BRAIN_BOOSTER_DETAIL_SCREEN")
        Column(
            modifier = Modifier.padding(
                innerPadding
            )
        ) {
            // Clicking the sheet resets the message to an empty string, so the condition flips and
            // the sheet leaves composition.
            if (!checkUserInput(error.value)) {
                ErrorOccurredBottomSheet(textString = error.value, navController = null,
                    onclick = {
                        error.value = ""
                    })
            }
            BackArrow(controller)
            // observeAsState without an initial value yields null until the LiveData first emits,
            // which the null branch handles.
            val state =
                brainBoosterViewModel.memoryBoosterDetailResponse.observeAsState().value
            when (state) {
                is ApiResponseWrapper.Loading -> {
                    ShimmerDetailScreen()
                }

                is ApiResponseWrapper.Error -> {
                    // Unlike the listener-driven sheet, this one has no click handler, so it stays
                    // for as long as the state remains Error.
                    ErrorOccurredBottomSheet(
                        textString = getErrorText(
                            state.data, state.exception
                        ), navController = null
                    )
                }

                is ApiResponseWrapper.Success -> {
                    // Unchecked cast: a Success carrying any other type throws ClassCastException
                    // here.
                    val response = (state.data as MemoryBoosterDetailResponse)
                    (response.data.isLiked).let {
                        // isLiked is filled from the server only once, so later
                        // recompositions don't overwrite a toggle the user has made. The cast
                        // throws if the server sends isLiked as anything but an Int.
                        if (!likeApplied.value && it != null) {
                            likeApplied.value = true
                            isLiked.value = it as Int
                        }
                    }
                    // A Box lets the bottom bar be drawn over the scrolling column instead of
                    // below it.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                    ) {
                        Column(
                            modifier = Modifier.Companion
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState())
                                .align(Alignment.TopCenter)
                        ) {
                            // aspectRatio makes the image height follow its width, so the crop
                            // keeps the same shape on every screen width.
                            ImageView(
                                Modifier
                                    .padding(start = 16.dp, top = 0.dp, end = 16.dp)
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(12.dp))
                                    .aspectRatio(0.96428573f),
                                response.data.image,
                                ContentScale.Crop,
                                "stroy_explain",
                                -1
                            )
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Both children of the row are weighted, 1f and 0.2f, so the title
                                // gets 1/1.2 ≈ 83% of the width and the two thumbs share the rest.
                                Text(
                                    text = response.data.title,
                                    modifier = Modifier.Companion.weight(1f),
                                    style = TextStyle(
                                        fontSize = 20.sp,
                                        fontFamily = boldDmSans,
                                        fontWeight = FontWeight(700),
                                        color = textColorTextItem,
                                    )
                                )
                                Row(
                                    modifier = Modifier
                                        .weight(0.2f),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // Paired with indication = null, this gives the thumb no
                                    // ripple on tap.
                                    val interactionSourceThumbUp =
                                        remember { MutableInteractionSource() }
                                    // The dislike argument is evaluated first and already writes
                                    // isLiked, so like reads the new value. Tapping while liked
                                    // (1) sends dislike=1, like=0 and resets to -1. From -1 or 0
                                    // it sends dislike=0, like=1 and sets 1. The tint is blue only
                                    // while isLiked is 1.
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_thumb_up),
                                        contentDescription = "image description",
                                        contentScale = ContentScale.Fit,
                                        modifier = Modifier
                                            .weight(1f)
                                            .clickable(interactionSource = interactionSourceThumbUp,
                                                indication = null,
                                                onClick = {
                                                    likeDislikeViewModel.fetchDisLikes(
                                                        dislike =
                                                        if (isLiked.value == 1) {
                                                            isLiked.value = -1
                                                            1
                                                        } else {
                                                            isLiked.value = 1
                                                            0
                                                        },
                                                        like =
                                                        if (isLiked.value == 1) {
                                                            1
                                                        } else {
                                                            0
                                                        },
                                                        id = response.data.id
                                                    )
                                                }),
                                        colorFilter = ColorFilter.tint(if (isLiked.value == 1) blueButtonColor else Color.Black)
                                    )
                                    val interactionSourceThumbDown =
                                        remember { MutableInteractionSource() }
                                    // The same ordering holds here: the like argument is computed
                                    // from the value the dislike branch just wrote. The thumb is
                                    // tinted blue only while isLiked is 0.
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_thumb_down),
                                        contentDescription = "image description",
                                        contentScale = ContentScale.Fit,
                                        modifier = Modifier
                                            .weight(1f)
                                            .clickable(interactionSource = interactionSourceThumbDown,
                                                indication = null,
                                                onClick = {
                                                    likeDislikeViewModel.fetchDisLikes(
                                                        dislike =
                                                        if (isLiked.value == 0) {
                                                            isLiked.value = -1
                                                            0
                                                        } else {
                                                            isLiked.value = 0
                                                            1
                                                        },
                                                        like =
                                                        if (isLiked.value == 0) {
                                                            1
                                                        } else {
                                                            0
                                                        },
                                                        id = response.data.id

                                                    )
                                                }),
                                        colorFilter = ColorFilter.tint(if (isLiked.value == 0) blueButtonColor else Color.Black)
                                    )
                                }
                            }
                            Row(
                                modifier = Modifier.Companion
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.Top,
                            ) {
                                // The raw addedDate goes through changeDateFormat before it is
                                // shown.
                                Text(
                                    text = changeDateFormat(response.data.addedDate),
                                    style = TextStyle(
                                        fontSize = 14.sp,
                                        fontFamily = mediumDmSans,
                                        fontWeight = FontWeight(500),
                                        color = lightGreyColor,
                                    )
                                )
                            }
                            // The whole description block, heading included, is omitted when
                            // checkUserInput reports true for the description.
                            if (!checkUserInput(response.data.description)) {
                                Column(
                                    modifier = Modifier
                                        .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                                    verticalArrangement = Arrangement.spacedBy(16.dp)
                                ) {
                                    Text(
                                        text = "Description",
                                        style = TextStyle(
                                            fontSize = 16.sp,
                                            lineHeight = 22.sp,
                                            fontFamily = boldDmSans,
                                            fontWeight = FontWeight(700),
                                            color = blackColor,
                                        ),
                                    )
                                    Text(
                                        text = response.data.description,
                                        modifier = Modifier.padding(bottom = 16.dp),
                                        style = TextStyle(
                                            fontSize = 16.sp,
                                            lineHeight = 22.sp,
                                            fontFamily = mediumDmSans,
                                            fontWeight = FontWeight(500),
                                            color = blackColor,
                                        ),
                                    )
                                }
                            }
                            // Gated like the description block; toString() turns whatever type
                            // lyrics has into the text shown.
                            if (!checkUserInput(response.data.lyrics)) {
                                Column(
                                    modifier = Modifier
                                        .padding(
                                            start = 16.dp,
                                            top = 24.dp,
                                            end = 16.dp
                                        ),
                                    verticalArrangement = Arrangement.spacedBy(16.dp)
                                ) {
                                    Text(
                                        text = "Lyrics",
                                        style = TextStyle(
                                            fontSize = 16.sp,
                                            lineHeight = 22.sp,
                                            fontFamily = boldDmSans,
                                            fontWeight = FontWeight(700),
                                            color = blackColor,
                                        ),
                                    )
                                    Text(
                                        text = response.data.lyrics.toString(),
                                        modifier = Modifier.padding(bottom = 16.dp),
                                        style = TextStyle(
                                            fontSize = 16.sp,
                                            lineHeight = 22.sp,
                                            fontFamily = mediumDmSans,
                                            fontWeight = FontWeight(500),
                                            color = blackColor,
                                        ),
                                    )
                                }
                            }
                            // The bottom bar overlays the column, so this trailing space lets the
                            // last text scroll up clear of it.
                            Spacer(modifier = Modifier.Companion.height(200.dp))
                        }
                        // Pinned to the bottom of the Box regardless of scroll position, on a
                        // gradient background with rounded top corners.
                        Column(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .background(
                                    brush = whiteLinearColor,
                                    shape = RoundedCornerShape(
                                        topStart = 16.dp,
                                        topEnd = 16.dp
                                    )
                                )
                        ) {
                            // The music bar is shown only when the view model's current item
                            // equals this response; for any other or no item, the play button is
                            // shown instead.
                            if (playItem.value != null && (playItem.value == response)) {
                                // Of the four trailing callbacks only the second is wired,
                                // toggling playback; the others do nothing.
                                MusicBarFeatureScreenFeatureScreen(
                                    playItem.value?.data?.title ?: "",
                                    progress.value.second,
                                    playItem.value?.data?.image ?: "",
                                    isPlaying.value,
                                    progress.value.first,
                                    16,
                                    false,
                                    false,
                                    16,
                                    16,
                                    16,
                                    {},
                                    {
                                        // isPlaying is read at tap time, so each tap flips between
                                        // pause and play based on the current flow value.
                                        if (isPlaying.value) brainBoosterViewModel.pauseVideo()
                                        else brainBoosterViewModel.playVideo()
                                    },
                                    {},
                                    {}
                                )
                            } else {
                                // Passes the whole response as the current booster; once poemItem
                                // equals it, the branch above replaces this button with the music
                                // bar.
                                BlueButtonWidget(
                                    buttonText = " Play Booster",
                                    16,
                                    16,
                                    0,
                                    40,
                                    rightView = R.drawable.zd_video_play,
                                    onClick = {
                                        brainBoosterViewModel.setCurrentPlayingBooster(response)
                                    }
                                )
                            }
                        }
                    }
                }

                // Same shimmer as Loading, covering the time before the LiveData holds any value.
                null -> {
                    ShimmerDetailScreen()
                }

                else -> {}
            }
        }
    }
}

/**
 * Preview wraps the screen in the app theme with a fresh nav controller.
 */
@Preview(showBackground = true)
@Composable
private fun _memoryBoosterDetailScreen() {
    TalvaNorTheme {
        // -1 is not null, so the preview still calls getBoosterDetail with -1.
        MemoryBoosterDetailScreen(
            rememberNavController(), -1
        )
    }
}
