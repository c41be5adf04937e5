/*
 * Shows the detail page for one poem: a header image with a favourite button, the title with thumb
 * up and thumb down reactions, an optional lyrics block, and a music bar that appears only while
 * the PoemViewModel's current item is this poem. Playback state comes from three PoemViewModel
 * flows, which are collected as Compose state so that each new emission redraws the bar.
 * Favourite, like and error values are held in remembered local state and passed to helper
 * factories, which return the click handlers and coroutine blocks the screen invokes. The two
 * coroutines start once, when the screen first enters composition, and run in parallel with the
 * UI.
 */
package com.talvanor.uptoddapp.host.presentation.ui.poem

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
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
import com.talvanor.uptoddapp.host.domain.model.poem.PoemItem
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.MusicBarFeatureScreenFeatureScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.LikeDislikedViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorTipsBg
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem
import com.talvanor.uptoddapp.host.presentation.ui.poem.viewmodel.PoemViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.launch

@Composable
fun PoemScreenDetail(
    controller: NavController,
    item: PoemItem?
) {
    // The explicit key makes viewModel return the PoemViewModel instance stored under that key in
    // the current ViewModelStoreOwner, so any screen under the same owner that asks for this key
    // shares the instance and its playback state.
    val poemViewModel = viewModel<PoemViewModel>(key = "poem_view_model2")
    val isPlaying by poemViewModel.playing.collectAsState()
    val playItem by poemViewModel.poemItem.collectAsState()
    // progress is used as a pair whose second and first parts go to the music bar in that order.
    val progress by poemViewModel.progressPlaying.collectAsState()

    val favouriteViewModel: FavouriteViewModel = viewModel()
    val likeDislikedViewModel: LikeDislikedViewModel = viewModel()

    // remember has no key, so these values are taken from item only on first composition and then
    // kept across recompositions. isLiked uses 1 for thumb up, 0 for thumb down and -1 (the
    // default when item is null) for neither.
    val isFav = remember { mutableIntStateOf(item?.isFavorited ?: 0) }
    val isLiked = remember { mutableIntStateOf(item?.isLiked ?: -1) }
    val error = remember { mutableStateOf("") }

    // The Unit key runs this block once, when the screen enters composition. Both child coroutines
    // are cancelled when it leaves, and the !! throws if a factory returns null.
    LaunchedEffect(Unit) {
        // Poem playback and error listeners
        launch(block = PoemScreenDetailEffect(poemViewModel)!!)

        // The collector receives the same error holder that the bottom sheet below reads.
        launch(block = PoemScreenDetailCollector(poemViewModel, error)!!)
    }

    // Error bottom sheet
    if (!checkUserInput(error.value)) {
        // The sheet stays composed while checkUserInput rejects the error text; its dismiss
        // callback resets the text to an empty string.
        ErrorOccurredBottomSheet(error.value, navController = null) {
            error.value = ""
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White,
    ) {
        MixPanelAnalyzed("POEM_DETAIL_SCREEN")
        // Applying the Scaffold's content padding keeps the back arrow and body clear of any
        // insets the Scaffold reserves.
        Column(Modifier.padding(it)) {
            BackArrow(controller)
            // The scrollable column and the music bar are siblings in this Box, so the bar is
            // drawn on top of the scrolling content at the bottom edge.
            Box(
                modifier = Modifier
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .align(Alignment.TopCenter)
                ) {
                    // Inside this Box the image sets the size and the favourite card is laid over
                    // its top-right corner.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 21.dp, start = 16.dp, end = 16.dp)
                            .align(Alignment.CenterHorizontally)
                    ) {
                        //Image :
                        ImageView(
                            Modifier
                                .fillMaxWidth()
                                .aspectRatio(1.5f)
                                .clip(RoundedCornerShape(12.dp)),
                            item?.image,
                            ContentScale.FillBounds,
                            "stroy_explain",
                            R.drawable.recipe_image
                        )
                        //Card for Fav :
                        Card(
                            modifier = Modifier
                                .padding(8.dp)
                                .size(32.dp)
                                .clip(shape = CircleShape)
                                .align(Alignment.TopEnd),
                            colors = CardDefaults.cardColors(containerColor = Color.White)
                        ) {
                            // The factory returns a function that takes the Card's ColumnScope,
                            // and it is called with this so the icon is laid out inside the card.
                            PoemScreenDetailIcon(isFav, favouriteViewModel, item)!!(this)
                        }
                    }
                    // Weights split the width that is left over, here 1 against 0.2. On a 360dp
                    // screen the row is 328dp after its 16dp side padding, so the title gets about
                    // 273dp and the reactions get about 55dp.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 24.dp, start = 16.dp, end = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = item?.title ?: "",
                            style = TextStyle(
                                color = textColorTextItem,
                                fontSize = 20.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = boldDmSans,
                            )
                        )
                        // The two icons share their roughly 55dp equally after the 8dp gap, so
                        // each is about 23dp wide.
                        Row(
                            modifier = Modifier.weight(0.2f),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // A null indication removes the press ripple, and the tint is blue
                            // only when isLiked is 1.
                            Image(
                                painter = painterResource(R.drawable.ic_thumb_up),
                                contentDescription = "image description",
                                modifier = Modifier
                                    .weight(1f)
                                    .clickable(
                                        interactionSource = remember {
                                            MutableInteractionSource()
                                        },
                                        indication = null
                                    ) {
                                        // The thumb-up handler comes from
                                        // PoemScreenDetailLikeClick; the !! throws if it returns
                                        // null. The resulting function is built and called on each
                                        // tap.
                                        PoemScreenDetailLikeClick(likeDislikedViewModel, item, isLiked)!!()
                                    },
                                contentScale = ContentScale.Fit,
                                colorFilter = ColorFilter.tint(
                                    if (isLiked.intValue == 1) blueButtonColor else Color.Black
                                )
                            )
                            // The thumb-down icon is tinted blue only when isLiked is 0, so at -1
                            // both icons stay black.
                            Image(
                                painter = painterResource(R.drawable.ic_thumb_down),
                                contentDescription = "image description",
                                modifier = Modifier
                                    .weight(1f)
                                    .clickable(
                                        interactionSource = remember {
                                            MutableInteractionSource()
                                        },
                                        indication = null
                                    ) {
                                        // Thumb down uses a different factory,
                                        // PoemLikeToggleAction, whose result is called directly
                                        // without a null check.
                                        PoemLikeToggleAction(likeDislikedViewModel, item, isLiked)()
                                    },
                                contentScale = ContentScale.Fit,
                                colorFilter = ColorFilter.tint(
                                    if (isLiked.intValue == 0) blueButtonColor else Color.Black
                                )
                            )
                        }
                    }
                    // Modifier order matters here: the first padding acts as an outer margin, the
                    // background fills what remains, and the second padding insets the lyrics
                    // inside that background. The 100dp bottom inset extends the shaded area below
                    // the text.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 34.dp, start = 16.dp, end = 16.dp)
                            .background(colorTipsBg, RoundedCornerShape(6.dp))
                            .padding(
                                top = 16.dp,
                                start = 16.dp,
                                end = 16.dp,
                                bottom = 100.dp
                            ),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // The title and body are added only when checkUserInput rejects the
                        // description, so the shaded box can be shown with nothing inside it.
                        if (!checkUserInput(item?.description)) {
                            // hidden when there is no description
                            Text(
                                text = "Lyrics",
                                style = TextStyle(
                                    color = blackColor,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight(700),
                                    fontFamily = boldDmSans,
                                    lineHeight = 22.sp
                                )
                            )
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = item?.description ?: "",
                                style = TextStyle(
                                    color = blackColor,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = mediumDmSans,
                                    lineHeight = 22.sp
                                )
                            )
                        }
                    }
                    // Along with the 100dp inset above, this spacer lets the end of the content
                    // scroll clear of the music bar that overlays the bottom of the Box.
                    Spacer(modifier = Modifier.height(200.dp))
                }
                // The comparison uses PoemItem's equals. When item is null the bar can never show,
                // because playItem must be non-null to pass the first check.
                if (playItem != null && playItem == item) {
                    Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                        // The title and image fall back to empty strings, and progress, isPlaying
                        // and the fixed numeric and boolean options are passed through by
                        // position.
                        MusicBarFeatureScreenFeatureScreen(
                            playItem?.title ?: "",
                            progress.second,
                            playItem?.image ?: "",
                            isPlaying,
                            progress.first,
                            16,
                            false,
                            false,
                            16,
                            16,
                            16,
                            itemClicked = {
                                PoemScreenDetailNoopClick()
                            },
                            play = {
                                PoemScreenDetailPlayToggle(poemViewModel, mutableStateOf(isPlaying))!!(it)
                            },
                            previous = {
                                PoemScreenDetailNoopClick2()
                            },
                            next = {
                                PoemScreenDetailNoopClick3()
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview-only entry point, wrapped in the app theme.
 */
@Preview(showBackground = true)
@Composable
private fun _poemScreenDetail() {
    TalvaNorTheme {
        // With a null item, the title is empty, the favourite starts at 0, neither thumb is
        // highlighted, and the music bar cannot appear.
        PoemScreenDetail(rememberNavController(), null)
    }
}
