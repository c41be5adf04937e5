/*
 * Builds a Compose screen that previews the media of a story being created, takes a caption and
 * posts the story. Screen state lives in remembered flags: `isLoading`, `postClosed`, `textValue`
 * and `error`. The share button, back button and response collector read or write these flags, and
 * they decide which sheets and overlays are drawn. A single `LaunchedEffect` collects the upload
 * result from the shared `CommunityProfileViewModel` for as long as the screen is composed. The
 * discard sheet, the error sheet and the loading overlay are drawn on top of the pager and caption
 * field only while their flags are set.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.ImageLoader
import coil.decode.VideoFrameDecoder
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.community.story.CreateStories
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.OptionSelectionBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.compoent.WhiteBackButton
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityProfileViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CreateStoriesCommunity(controller: NavController?, stories: CreateStories?) {

    // The page count is read through a lambda, so it follows `stories` on each read. A null
    // `stories` or a null `url` list gives 0 pages, and the pager then draws nothing.
    val pagerState = rememberPagerState(pageCount = { stories?.url?.size ?: 0 })
    // The view model is taken from the current `ViewModelStoreOwner`, so every screen under that
    // owner shares one instance. Without an owner, `error` throws an `IllegalStateException`
    // during composition.
    val model: CommunityProfileViewModel =
        viewModel(LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"))

    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.loading)
    )
    // `IterateForever` keeps the loading animation looping; its progress is only drawn inside the
    // overlay while `isLoading` is true.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )
    // Shared with the share action, the response collector and the back handler; when true, it
    // shows the translucent loading overlay.
    val isLoading = remember {
        mutableStateOf(false)
    }
    // True while the discard-confirmation sheet is shown.
    val postClosed = remember {
        mutableStateOf(false)
    }
    // Holds the caption typed into the bottom text field; it is handed to the share action when
    // the button is clicked.
    val textValue = remember{
        mutableStateOf("")
    }

    // Text shown in the error sheet; the sheet's click handler writes `""` back, the same value
    // this state starts with.
    val error = remember {
        mutableStateOf("")
    }

    val context = LocalContext.current
    // The loader gets Coil's `VideoFrameDecoder`, so story URLs that point at video can be drawn
    // as a frame inside the pages. It is built again on every recomposition of this function.
    val imageLoader = ImageLoader.Builder(context)
        .components {
            add(VideoFrameDecoder.Factory())

        }
        .build()

    // The trailing lambda is the confirm action: it hides the sheet and then pops the back stack.
    // With a null controller, as in the preview, only the sheet is hidden.
    OptionSelectionBottomSheet(
        showBottomSheet = postClosed.value,
        text = "Discard",
        desc = "Are you sure you want to discard Story?",
        cancelText = "No",
        confirmText = "Yes",
        onDismiss = { postClosed.value = false },
        onCanceled = { postClosed.value = false }) {
        postClosed.value = false
        controller?.popBackStack()
    }

    // Observes the upload result of the story posted from the share button
    LaunchedEffect(Unit) {
        launch {
            // A created story leaves the screen after a toast; a failure keeps the user here with
            // the message routed to the error sheet.
            CreateStoriesResponseCollector(model, context, controller, isLoading, error).collect()
        }
    }

    // The error sheet is composed only while `checkUserInput()` returns false for the current
    // error text.
    if (!error.value.checkUserInput()) {
        ErrorOccurredBottomSheet(
            error.value,
            null,
            onclick = { error.value = "" })
    }
    // The content padding supplied by the Scaffold is applied to the outer Column, so the top row
    // and pager stay clear of the system bars.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.Black
    ) { it ->
        MixPanelAnalyzed("COMMUNITY_CREATE_STORIES_SCREEN")

        Column(modifier = Modifier.padding(it)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {

                // The back click is delegated to `onBackPressed`, which gets the loading and
                // discard flags, so the decision to leave or to ask first is made there.
                WhiteBackButton(
                    Modifier.padding(horizontal = 0.dp, vertical = 0.dp),
                    null,
                    onBackClick = {
                        onBackPressed(controller, isLoading, postClosed)
                    },
                    containerColor = Color.White

                )
                // `CreateStoryAction(...)` returns a function that is invoked at once, so each
                // click builds the action from the current stories, caption and loading state.
                Button(
                    onClick = { CreateStoryAction(stories, model, context, isLoading, textValue)() },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White,
                        contentColor = blueButtonColor,

                        disabledContainerColor = Color.White,
                        disabledContentColor = lightGreyColor

                    )
                ) {
                    ComposableSingletonsCreateStoriesCommunityKt.`lambda-1`(this)
                }
            }

                // Children of this Box are stacked in order: the pager, then the caption field,
                // then the loading overlay. Because the overlay comes last, it is drawn above
                // both.
                Box(modifier = Modifier.fillMaxSize()) {
                    // Pages are created lazily by the pager, and each gets its own index through
                    // `page`.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize()
                    ) { page ->

                        // Each page draws its own item of the stories, so a neighbouring page
                        // composed during a swipe shows its own media.
                        StoryPage(stories, pagerState, context, imageLoader, page)


                    }
                    // Pins the caption field to the bottom edge, above the pager, with a 10 dp
                    // gap.
                    Box(modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 10.dp)) {

                        Column() {
                            // The field is controlled: every keystroke writes into `textValue`,
                            // and the field redraws from that state.
                            OutlinedTextField(
                                value = textValue.value,
                                onValueChange = { newValue ->
                                    textValue.value = newValue
                                },
                                modifier = Modifier.fillMaxWidth(), textStyle = TextStyle(
                                    color = Color.White,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = mediumDmSans,

                                ),
                                placeholder = {
                                    Text("Add a caption")
                                },
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Text
                                ),
                                shape = RoundedCornerShape(33.dp),

                                colors = OutlinedTextFieldDefaults.colors(
                                    focusedBorderColor = Color.White,
                                    unfocusedBorderColor = lightGreyColor,
                                    disabledBorderColor = lightGreyColor,
                                    errorBorderColor = textFiledRedColor,
                                    focusedContainerColor = Color.Black,
                                    unfocusedContainerColor = Color.Black,
                                    focusedTextColor = Color.White,
                                    cursorColor = Color.White,
                                    errorCursorColor = textFiledRedColor,

                                )
                            )
                        }


                    }


                    // The overlay fills the whole Box with white at 40% alpha over the pager and
                    // caption, and centres a 150 dp looping animation.
                    if (isLoading.value == true) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.White.copy(0.4f)),
                            contentAlignment = Alignment.Center,
                        ) {
                            Column {
                                LottieAnimation(
                                    composition =
                                    composition,
                                    progress = { progress },
                                    modifier = Modifier.size(150.dp)
                                )
                            }

                        }

                    }
                }

            }
        }


    }


/**
 * Preview with null controller and stories: the pager has 0 pages, and the discard confirmation
 * has no back stack to pop.
 */
@Preview
@Composable
private fun _createStoriesCommunity() {

    TalvaNorTheme {
        CreateStoriesCommunity(
            null,
            null

        )
    }
}
