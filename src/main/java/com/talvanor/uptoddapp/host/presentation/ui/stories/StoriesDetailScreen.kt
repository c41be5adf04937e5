/*
 * Shows one story, fetched by id: a video player, the title with thumb-up and thumb-down icons, an
 * optional read-along text and a favourite button pinned to the bottom. The first effect asks
 * StoriesViewModel for the story, then starts favouriteLoad. The LiveData result selects shimmer,
 * content or an error sheet. favourite and isLiked hold -1 until the response or the helper calls
 * fill them. The fullScreen flag is shared by the back handler, the orientation effect, the layout
 * modifiers and the video player's own toggle.
 */
package com.talvanor.uptoddapp.host.presentation.ui.stories

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.stories.StoriesDetail
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.MarkAsFavouriteButton
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.compoent.ShimmerDetailScreen
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.common.video.VideoPlayer
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.LikeDislikedViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem
import com.talvanor.uptoddapp.host.presentation.theme.whiteLinearColor
import com.talvanor.uptoddapp.host.presentation.ui.stories.viewmodel.StoriesViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun StoriesDetailScreen(controller: NavController?, storyId: Long?) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so these objects
    // outlive recompositions and are shared with any other screen that uses the same owner.
    val likeDislikedViewModel = viewModel<LikeDislikedViewModel>()
    val favouriteViewModel = viewModel<FavouriteViewModel>()
    val storiesViewModel = viewModel<StoriesViewModel>()

    // -1 means the value has not been taken from the response yet
    var favourite = remember { mutableIntStateOf(-1) }

    // Saveable because the orientation request below can recreate the activity; a plain remember
    // would reset to false and rotate the screen straight back to portrait.
    var fullScreen by rememberSaveable { mutableStateOf(false) }

    // 1 tints the thumb-up icon blue and 0 tints the thumb-down icon; -1, the starting value,
    // leaves both black.
    var isLiked = remember { mutableIntStateOf(-1) }
    // error and loading are only passed to favouriteLoad; nothing else in this screen writes them,
    // and a value that checkUserInput rejects hides the sheet and the overlay.
    var error = remember { mutableStateOf("") }
    var loading = remember { mutableStateOf("") }
    val context = LocalContext.current

    // Saveable so that the restart of the effect below after recreation sees true and skips the
    // network request.
    var isItemLoaded = rememberSaveable { mutableStateOf(false) }

    // A Unit key makes this run whenever the screen enters composition, including after activity
    // recreation; each run launches favouriteLoad again, unlike the guarded story request.
    LaunchedEffect(Unit) {
        // The story is requested only once, not again after the state is restored
        if (!isItemLoaded.value) {
            // This wait only happens on the first run; during it the LiveData has no value yet, so
            // the null check at the bottom shows the shimmer.
            delay(800)
            storiesViewModel.getStoriesResponse(storyId)
            isItemLoaded.value = true
        }
        // Starts only after the guarded block above returns, so on the first run favouriteLoad
        // begins after the 800 ms wait. As a child of the effect scope, it is cancelled if the
        // screen leaves composition.
        launch {
            favouriteLoad(favouriteViewModel,loading, error,favourite  )
        }
    }
    // Back first leaves full screen and only pops the back stack when already in the normal
    // layout. With a null controller, as in the preview, it does nothing in that case.
    BackHandler() {
        if (fullScreen) {
            fullScreen = false
        } else {
            controller?.popBackStack()
        }
    }
    // Keyed on fullScreen, so it runs once at first composition, forcing portrait, and again on
    // every toggle.
    LaunchedEffect(fullScreen) {
        if (!fullScreen) {
            (context as Activity?)?.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            (context as Activity?)?.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White,
        content = {
            (MixPanelAnalyzed("STORIES_DETAIL_SCREEN"))
            Column(modifier = Modifier.padding(it)) {

                // Drawn at the top of the column above any story content, so it shows even while
                // the story is still loading.
                if (!checkUserInput(error.value)) {
                    ErrorOccurredBottomSheet(error.value, null)
                }
                if (!checkUserInput(loading.value)) {
                    LoadingScreenWithProgressBar(
                        loading.value,
                        true,
                    )
                }
                // observeAsState yields null until the LiveData has been set, which the check
                // after the when handles.
                val storySuccessData = storiesViewModel.storiesResponse.observeAsState()

                // The else branch catches null and any other wrapper type, drawing nothing there.
                when (val storiesResponse = storySuccessData.value) {
                    is ApiResponseWrapper.Loading -> {
                        ShimmerDetailScreen()
                    }

                    is ApiResponseWrapper.Success -> {
                        // The cast throws if the Success payload is of any other type.
                        val data: StoriesDetail = storiesResponse.data as StoriesDetail
                        // Seeds the local state from the response only while it is still -1; if
                        // favouriteLoad has already written a value, fav is ignored. Once seeded,
                        // later recompositions keep the local value.
                        if (favourite.intValue == -1) {
                            favourite.intValue = data.data.fav
                        }
                        if (isLiked.intValue == -1) {
                            // A null isLiked keeps -1, so neither thumb is tinted and this check
                            // repeats on each recomposition.
                            isLiked.intValue = data.data.isLiked ?: -1
                        }
                        Box(contentAlignment = Alignment.TopStart) {

                            // In full screen the scroll is dropped so the video can fill the whole
                            // box; otherwise the page scrolls vertically.
                            val modifier = if (fullScreen) {
                                Modifier
                                    .fillMaxSize().align(Alignment.TopCenter)
                            } else {
                                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).align(Alignment.TopCenter)
                            }
                            Column(modifier = modifier) {
                                // 1.3333334f is a 4:3 ratio: on a 360 dp wide screen the player is
                                // 270 dp tall.
                                val modifierVideo = if (fullScreen) {
                                    Modifier.fillMaxSize()
                                } else {
                                    Modifier
                                        .fillMaxWidth()
                                        .aspectRatio(1.3333334f)
                                }

                                Box(
                                    modifier = modifierVideo,
                                    contentAlignment = Alignment.TopStart
                                ) {

                                    // onFullScreen writes the shared flag, which switches these
                                    // modifiers, the orientation and the back behaviour together.
                                    VideoPlayer(
                                        context = context,
                                        uri = data.data.video,
                                        fullscreen = fullScreen,
                                        onFullScreen = { fullScreen = it },
                                        modifier = Modifier.fillMaxSize()
                                    )
                                    // Hidden in full screen, where the system back press is
                                    // handled by the BackHandler instead.
                                    if (!fullScreen) {
                                        BackArrow(controller, Color.White)
                                    }
                                }

                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 16.dp, end = 16.dp, top = 16.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // Weights 1 and 0.2 split the row's width 5:1. In a 300 dp row
                                    // the title gets 250 dp and the icons 50 dp, so each icon gets
                                    // 21 dp after the 8 dp gap.
                                    Text(
                                        modifier = Modifier.weight(1f),
                                        text = data.data.title,
                                        style = TextStyle(
                                            fontSize = 20.sp,
                                            fontFamily = boldDmSans,
                                            fontWeight = FontWeight(700),
                                            color = textColorTextItem,
                                        )
                                    )
                                    Row (modifier=Modifier.weight(.2f),
                                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                                        verticalAlignment = Alignment.Top,) {
                                        Image(
                                            painter = painterResource(id = R.drawable.ic_thumb_up),
                                            contentDescription = "image description",
                                            contentScale = ContentScale.Fit,
                                            colorFilter = ColorFilter.tint(color =if(isLiked.intValue==1) blueButtonColor else Color.Black),
                                            modifier = Modifier.weight(1f).clickable {
                                                // Receives the isLiked holder itself, so any value
                                                // written there re-tints both icons on the next
                                                // recomposition.
                                                likeStory(
                                                    likeDislikedViewModel,
                                                    storyId,
                                                    isLiked
                                                )
                                            },
                                        )
                                        Image(
                                            painter = painterResource(id = R.drawable.ic_thumb_down),
                                            contentDescription = "image description",
                                            colorFilter = ColorFilter.tint(color =if(isLiked.intValue==0) blueButtonColor else Color.Black),
                                            contentScale = ContentScale.Fit,
                                            modifier = Modifier.weight(1f)
                                                .clickable {
                                                    // Gets the same holder as likeStory; a stored 0
                                                    // turns this icon blue and the thumb-up icon black.
                                                    dislikeStory(
                                                        likeDislikedViewModel,
                                                        storyId,
                                                        isLiked
                                                    )
                                                },
                                        )
                                    }
                                }
                                // The heading and body appear together, only when the description
                                // passes this check; the elvis fallback covers a null that reaches
                                // the Text.
                                if (!checkUserInput(data.data.description)) {
                                    Text(
                                        modifier = Modifier.padding(
                                            top = 24.dp,
                                            start = 16.dp,
                                            end = 16.dp,
                                        ),
                                        text = "Read Along",
                                        style = TextStyle(
                                            fontSize = 16.sp,
                                            fontFamily = boldDmSans,
                                            fontWeight = FontWeight(700),
                                            color = blackColor,
                                            lineHeight = 22.sp,
                                        )
                                    )
                                    Text(
                                        modifier = Modifier.padding(16.dp),
                                        text = data.data.description ?: "",
                                        style = TextStyle(
                                            fontSize = 16.sp,
                                            fontFamily = mediumDmSans,
                                            fontWeight = FontWeight(500),
                                            color = blackColor,
                                            lineHeight = 22.sp,
                                        )
                                    )
                                }
                                // Leaves scroll room so the last lines can be moved above the
                                // favourite bar, which is overlaid at the bottom of the same Box.
                                Spacer(modifier = Modifier.height(200.dp))
                            }
                            // The bar waits until favourite leaves -1 and is hidden in full screen
                            // so it does not cover the video.
                            if ((favourite.intValue != -1)  && !fullScreen) {
                                Column(
                                    Modifier
                                        .align(Alignment.BottomCenter)
                                        .background(
                                            brush = whiteLinearColor,
                                            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                                        )
                                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                                ) {
                                    // 0 shows the mark button; any other known value shows the
                                    // marked one. Neither action receives favourite, so the button
                                    // only switches through writes made by favouriteLoad or the
                                    // seeding above.
                                    if (favourite.intValue == 0) {
                                        BlueButtonWidget(textValue = " Mark as Favorite", 0, 0, 10, 40,
                                            painter = R.drawable.favorite_unselected_heart,
                                            isThumnail = true,
                                            onclick = {
                                                markFavouriteAction(
                                                    favouriteViewModel = favouriteViewModel,
                                                    storyId=storyId
                                                )
                                            },
                                        )
                                    } else {
                                        MarkAsFavouriteButton(
                                            textValue = "  Marked as Favorite", 0, 0, 10, 40,
                                            isThumnail = true,
                                            painter = R.drawable.ic_baseline_favorite_24,
                                            onClick = {
                                                unmarkFavouriteAction(
                                                    favouriteViewModel = favouriteViewModel,
                                                    storyId=storyId
                                                )
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }

                    is ApiResponseWrapper.Error -> {
                        // The message is built from both the response payload and the exception
                        // carried by the Error wrapper.
                        ErrorOccurredBottomSheet(getErrorText(storiesResponse.data,storiesResponse.exception), null)
                    }

                    else -> {}
                }
                // Covers the null state before the first LiveData value, including the initial 800
                // ms wait, which the when above ignores.
                if (storySuccessData.value == null) {
                    ShimmerDetailScreen()
                }
            }
        })
}

/**
 * Renders the screen in light and dark themes with no NavController and story id 1.
 */
@PreviewLightDark
@Composable
private fun _storiesDetailScreen() {
    TalvaNorTheme {
        StoriesDetailScreen(null, 1)
    }
}
