/*
 * Shows a video detail screen with the video's player, title and description. When the screen is
 * personalised, it also shows a tabbed list of customized activities fetched through
 * SuggestedActivityViewModel. FlashCardScreen keeps its own state holders, and a LaunchedEffect
 * keyed on the fullscreen flag drives the work. That effect sets the screen orientation, sends the
 * suggestion request, takes any pending message held on the view model's companion, and then
 * collects getSuggestedResponse. Each collected value goes to handleFlashCardResponse together
 * with the loading, error, data, tips, message and button states. The composable tree reads those
 * states to choose between a shimmer and the content, to show the error and tips sheets, and to
 * show the overlaid button, while setCustomizedLayout keeps a tab row and a pager on one shared
 * page index.
 */
package com.talvanor.uptoddapp.host.presentation.ui.flashcard

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.kitutorial.Toy
import com.talvanor.uptoddapp.host.domain.model.kitutorial.Video
import com.talvanor.uptoddapp.host.domain.model.personalised.suggestactivty.SuggestActivityResponse
import com.talvanor.uptoddapp.host.domain.model.personalised.suggestactivty.SuggestedActivityBodyResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.TipsInformationBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.compoent.ShimmerDetailScreen
import com.talvanor.uptoddapp.host.presentation.common.video.VideoPlayer
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SuggestedActivityViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem
import com.talvanor.uptoddapp.host.presentation.theme.whiteLinearColor
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Screen entry point: every argument may be null or false, which the preview uses, and each
 * dependent section simply drops out when its input is missing.
 */
@Composable
fun FlashCardScreen(navController: NavController?, video: Video?, isPersonalise: Boolean, toyID: Toy?) {

    // Obtained through viewModel(), so the instance outlives recompositions and the activity
    // recreation caused by the orientation switches below.
    val suggestedActivityViewModel = viewModel<SuggestedActivityViewModel>()
    // Saved with rememberSaveable so that the orientation change it triggers does not reset the
    // flag; the plain remember states below are rebuilt empty after such a recreation.
    val isFullScreen: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current
    // Loading starts true only for a personalised screen, because only then is a request sent;
    // otherwise the content renders at once.
    val isDataLoading = rememberSaveable { mutableStateOf(isPersonalise) }
    // A non-personalised screen shows the suggested-activity button from the start; for a
    // personalised one it starts hidden.
    val showSuggestedActivity = remember { mutableStateOf(!isPersonalise) }
    val customisedData = remember { mutableStateOf<SuggestActivityResponse?>(null) }
    val showTips = remember { mutableStateOf(false) }
    val customizedMessage = rememberSaveable { mutableStateOf("") }
    // An error sheet is composed only while checkUserInput returns false for this text, and
    // dismissing the sheet writes "" back.
    val errorMsg: MutableState<String> = remember { mutableStateOf("") }


    // Back first leaves fullscreen and only pops the navigation stack when already in portrait;
    // with a null navController, as in the preview, back outside fullscreen does nothing.
    BackHandler {
        if (isFullScreen.value) {
            isFullScreen.value = false
        } else {
            navController?.popBackStack()
        }
    }

    // Keyed on the fullscreen flag, so the whole block restarts on every toggle: the orientation
    // is set again, a personalised screen sends its request again, and collection starts over. For
    // example, entering and leaving fullscreen sends two more requests.
    LaunchedEffect(isFullScreen.value) {

        // A null activity leaves the orientation untouched; the orientation follows the flag,
        // portrait when false and landscape when true.
        val activity = context as Activity?
        if (!isFullScreen.value) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        if (isPersonalise) {
            // A missing toy sends an empty id rather than skipping the call.
            suggestedActivityViewModel.getSuggestActivityResponse(toyID?.toyId ?: "")
        }

        // isActivitySuggested lives on the companion, not on this instance. When checkUserInput
        // returns false for it, its text becomes the tips message, the button is shown and the toy
        // is marked personalised. It is then cleared so that later runs of this effect do not show
        // it again.
        if (!checkUserInput(SuggestedActivityViewModel.isActivitySuggested)) {
            showSuggestedActivity.value = true
            toyID?.isPersonalised = 1
            showTips.value = true
            customizedMessage.value = SuggestedActivityViewModel.isActivitySuggested
            SuggestedActivityViewModel.isActivitySuggested = ""
        }

        // collectLatest suspends for as long as the effect lives and is cancelled when the key
        // changes or the screen leaves composition. It must stay the last step, because nothing
        // after it would run.
        suggestedActivityViewModel.getSuggestedResponse.collectLatest { data ->

            handleFlashCardResponse(data, isDataLoading, errorMsg, customisedData, showTips, customizedMessage, showSuggestedActivity)
        }
    }


    // Bottom Sheet for error messages
    if (!checkUserInput(errorMsg.value)) {
        // The dismiss callback clears the message, so the next recomposition no longer composes
        // the sheet.
        ErrorOccurredBottomSheet(errorMsg.value, null) { errorMsg.value = "" }
    }

    // Always composed; whether it appears is decided by showTips, which the effect or the response
    // handler can turn on and dismissal turns off.
    TipsInformationBottomSheet(
        showTips.value,
        text = "Information",
        description = customizedMessage.value,
        onDismissRequest = {
            showTips.value = false
        },
    )



    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White,
    ) {
        MixPanelAnalyzed("KIT_CATEGORY_DETAIL_SCREEN")
        Column(
            Modifier
                .padding(it)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The shimmer stands in for all content, including the video, until loading turns
            // false.
            if (isDataLoading.value) {
                ShimmerDetailScreen()
            } else {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

                    // In fullscreen the vertical scroll is left out so the player fills the
                    // screen; in portrait the whole column scrolls.
                    Column(
                        modifier = if (isFullScreen.value) Modifier
                            .fillMaxSize()
                            .align(Alignment.TopCenter)
                        else Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .align(Alignment.TopCenter),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {


                        val mVideoUrl = video?.video
                        // Without a video URL neither the player nor the back arrow is composed,
                        // so the screen has no on-screen back control in that case.
                        mVideoUrl?.let { videoUrl ->
                            Box(
                                modifier = if (isFullScreen.value) {
                                    Modifier.fillMaxSize()
                                } else {
                                    // Portrait frame at 4:3; a 360dp-wide screen gives a
                                    // 270dp-high player.
                                    Modifier
                                        .fillMaxWidth()
                                        .aspectRatio(4f / 3f)
                                },
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The player reports fullscreen changes through onFullScreen. That
                                // sets the flag, which restarts the effect above and switches the
                                // orientation.
                                VideoPlayer(
                                    context = context,
                                    uri = videoUrl,
                                    fullscreen = isFullScreen.value,
                                    onFullScreen = { isFullScreen.value = it },
                                    modifier = Modifier.fillMaxSize()
                                )
                                // The arrow draws over the top of the player and is hidden in
                                // fullscreen.
                                if (!isFullScreen.value) {
                                    BackArrow(
                                        navController, Color.White
                                    )
                                }
                            }
                        }

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 16.dp,
                                    top = 16.dp,
                                    end = 16.dp
                                ),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Shown with the literal "Tittle" when there is no video; weight(1f)
                            // lets long names wrap inside the row.
                            Text(
                                text = video?.name ?: "Tittle",
                                modifier = Modifier.weight(1f),
                                style = TextStyle(
                                    fontSize = 20.sp,
                                    fontFamily = boldDmSans,
                                    fontWeight = FontWeight(700),
                                    color = textColorTextItem,
                                )
                            )


                        }

                        Column(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The description block appears only when checkUserInput returns false
                            // for the description. The !! below relies on that happening only for
                            // a non-null value.
                            if (!checkUserInput(video?.description)) {
                                Text(
                                    text = "Description",
                                    modifier = Modifier.padding(top = 24.dp),
                                    style = TextStyle(
                                        fontSize = 16.sp,
                                        lineHeight = 22.sp,
                                        fontFamily = boldDmSans,
                                        fontWeight = FontWeight(700),
                                        color = Color(0xFF212121),
                                    )
                                )

                                Text(
                                    text = video?.description!!,
                                    modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
                                    style = TextStyle(
                                        fontSize = 16.sp,
                                        lineHeight = 22.sp,
                                        fontFamily = mediumDmSans,
                                        fontWeight = FontWeight(500),
                                        color = blackColor,
                                    )
                                )
                            }
                        }

                        // Only a non-empty activities list reaches setCustomizedLayout, so its
                        // pager always has at least one page and its indicator lookup has an
                        // entry.
                        if (!customisedData.value?.data?.activities.isNullOrEmpty() && customisedData.value?.data?.activities!!.isNotEmpty())
                            setCustomizedLayout(
                                customisedData.value?.data?.activities!!,
                            )

                        // Extra room at the end of the scroll so that the last content can move
                        // above the button panel, which overlays the bottom of the box.
                        Spacer(modifier = Modifier.height(200.dp))
                    }

                    // The panel is aligned to the bottom of the same Box and so floats over the
                    // scrolling column; it is hidden in fullscreen.
                    if (showSuggestedActivity.value && !isFullScreen.value)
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
                                .padding(
                                    start = 16.dp,
                                    end = 16.dp,
                                    top = 16.dp,
                                    bottom = 42.dp
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // A tap hands the navController and the toy to suggestedActivityClick;
                            // both can be null.
                            BlueButtonWidget(
                                text = "Suggested Activity", 0, 0, 0, 0,
                                listener = {
                                    suggestedActivityClick(navController, toyID)
                                })
                        }

                }
            }
        }
    }
}

/**
 * Shows the activities as tabs over a horizontal pager that share one PagerState. A tab tap
 * scrolls the pager, and a swipe moves the highlight because both the tabs and the indicator read
 * currentPage.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun setCustomizedLayout(
    list: List<SuggestedActivityBodyResponse>
) {
    // The page count is read through a lambda, so it follows list.size on each read.
    val pagerState = rememberPagerState(
        pageCount = {
            list.size
        }
    )
    // Needed because scrollToPage is a suspend function and onClick is not; launched jobs are
    // cancelled when this composable leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 40.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Customized Activities",
            style = TextStyle(
                fontSize = 18.sp,
                fontFamily = boldDmSans,
                fontWeight = FontWeight(700),
                color = Color.Black,
            )
        )

        // The count comes from the list size; three activities read "here are 3 Suggested
        // Activities".
        Text(
            text = "As per your request, here are ${list.size} Suggested Activities",
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 22.sp,
                fontFamily = mediumDmSans,
                fontWeight = FontWeight(400),
                color = lightGreyColor,
            )
        )


        // The indicator looks up tabPositions[pagerState.currentPage], which only works while the
        // current page is a valid tab index; the non-empty check before the call keeps that true.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier
                .background(Color.White)
                .padding(top = 32.dp),
            containerColor = Color.White,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                Box(
                    Modifier
                        .tabIndicatorOffset(
                            currentTabPosition = tabPositions[pagerState.currentPage]
                        )
                        .fillMaxWidth()
                        .height(2.dp)
                        .padding(start = 4.dp, end = 4.dp)
                        .background(pinkColor)
                )
            }
        ) {
            // One tab per list entry, in list order, so tab index and page index always match.
            list.forEachIndexed { index, data ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            // Jumps straight to the page without animation.
                            pagerState.scrollToPage(index)
                        }
                    },
                    text = {
                        Text(
                            "Activity ${index + 1}",
                            style = TextStyle(
                                fontSize = 14.sp,
                                lineHeight = 14.sp,
                                fontFamily = mediumDmSans,
                                fontWeight = if (pagerState.currentPage == index) FontWeight(700) else FontWeight(
                                    400
                                ),
                                color = if (pagerState.currentPage == index) blackColor else lightGreyColor,
                            )
                        )
                    }
                )
            }
        }


        HorizontalPager(
            state = pagerState,
        ) { page ->
            val suggestedActivity = list[page]
            // Kept per page composition, so a page that the pager disposes after it leaves the
            // screen comes back collapsed.
            val isExpanded = remember { mutableStateOf(false) }
            // A collapsed introduction is capped at two lines; expanded has no cap.
            val maxLines = if (isExpanded.value) Int.MAX_VALUE else 2

            Column(
                modifier = Modifier
                    .padding(
                        top = 16.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = suggestedActivity.title,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        color = blackColor,
                    )
                )

                Text(
                    text = buildAnnotatedString {
                        // A collapsed introduction shows only its first 20 characters. A
                        // 50-character text shows 20 characters plus "...Read More", and a shorter
                        // one shows in full but still gets the link.
                        append(
                            if (isExpanded.value)
                                suggestedActivity.introduction
                            else
                                suggestedActivity.introduction.take(20)
                        )
                        // Only the link text is coloured; it shares the text's click handler.
                        withStyle(style = SpanStyle(color = blueButtonColor)) {
                            append(if (isExpanded.value) "...Read Less" else "...Read More")
                        }
                    },
                    modifier = Modifier
                        .clickable {
                            // A tap anywhere on the text toggles the state, which also changes
                            // maxLines and the link wording.
                            isExpanded.value = !isExpanded.value
                        }
                        .padding(top = 8.dp),
                    maxLines = maxLines,
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 18.sp,
                        fontFamily = mediumDmSans,
                        fontWeight = FontWeight(500),
                        color = Color.Black,
                    )
                )

                // Heading for the numbered step list that follows.
                Text(
                    text = "Steps to Follow",
                    modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        color = Color.Black,
                    )
                )

                // Steps
                suggestedActivity.steps.forEachIndexed { index, element ->
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Steps are numbered from one; the first element shows as "Step 1: ".
                        Text(
                            text = "Step ${index + 1}: ",
                            style = TextStyle(
                                fontSize = 14.sp,
                                fontFamily = boldDmSans,
                                fontWeight = FontWeight(700),
                                color = lightGreyColor,
                            )
                        )

                        // The step text sits 8dp below its label through spacedBy, and the bottom
                        // padding separates one step from the next.
                        Text(
                            text = element,
                            modifier = Modifier.padding(bottom = 8.dp),
                            style = TextStyle(
                                fontSize = 16.sp,
                                lineHeight = 22.sp,
                                fontFamily = mediumDmSans,
                                fontWeight = FontWeight(500),
                                color = Color.Black,
                            )
                        )
                    }
                }
                // Each page ends with 200dp of space. Because the pager sits in the screen's
                // scrolling column, this adds to the scroll length below the steps.
                Spacer(modifier = Modifier.height(200.dp))
            }
        }
    }


}

/**
 * Preview with every input null and personalisation off: no player, no description, no loading
 * shimmer, and the button is shown.
 */
@Preview
@Composable
private fun _flashCardPreview() {
    TalvaNorTheme {
        // A null navController means back presses and the button get no navigation target.
        FlashCardScreen(null, null, false, null)
    }
}
