/*
 * The screen lists a user's previous chat sessions for one of three chat variants, chosen by
 * `chatScreen`. `PreviousChatViewModel` fetches the chats, and `SearchViewModel` filters them for
 * display. Both the first composition and pull-to-refresh call `fetchAllPreviousChatResponses`.
 * The resulting LiveData state picks between a shimmer, the chat list with an empty state, or an
 * error sheet. On success the fetched chats are handed to the search view model, and the list
 * renders that view model's `filteredItems` rather than the raw response. The same three-way test
 * on `chatScreen` selects the analytics screen name, the title and the new-chat button colour.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.chats.previous.FetchAllPreviousChatResponse
import com.talvanor.uptoddapp.host.domain.model.chats.previous.PreviousChat
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.FeatureSearchAndFilter
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.colorRed
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.newGreenColorLine
import com.talvanor.uptoddapp.host.presentation.theme.whiteLinearColor
import com.talvanor.uptoddapp.host.presentation.ui.notfication.component.NotificationScreenShimmer
import com.talvanor.uptoddapp.host.presentation.ui.sage.viewmodel.PreviousChatViewModel
import com.talvanor.uptoddapp.host.utils.AppConst
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * Both navigation callbacks receive the nullable `controller` and `chatScreen` unchanged, so the
 * chat actions see the same variant this screen was opened with.
 */
@Composable
fun SageScreen(controller: NavController?, chatScreen: String?) {

    // `viewModel()` returns the instance held by the nearest ViewModelStoreOwner, so fetched data
    // and the search query survive recomposition instead of being recreated each time.
    val viewModel: PreviousChatViewModel = viewModel()
    val viewModelSearch: SearchViewModel = viewModel()
    // The search query is state owned by `viewModelSearch`, so the text field below always shows
    // what that view model holds, not local state.
    val searchQuery by viewModelSearch.searchQuery.collectAsState()


    // This filtered list, not the fetched response, is what the LazyColumn renders, so every
    // displayed card has passed through the search view model.
    val filterData by viewModelSearch.filteredItems.collectAsState()


    // A single refresh flag drives both the pull-refresh state and the indicator, which keeps the
    // gesture and the spinner in step.
    val isRefreshing by viewModel.isRefreshing.collectAsState()

    // The animation is loaded on every composition of the screen, even though only the empty state
    // shows it.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes((R.raw.empty_certificate_animation)))
    // `Int.MAX_VALUE` iterations make the empty-state animation loop for as long as it is visible.
    val progress by animateLottieCompositionAsState(composition, iterations = Int.MAX_VALUE)

    // Pulling down re-runs the same fetch with the same `chatScreen`, so a refresh reloads the
    // current variant's chats.
    val state = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = {
            viewModel.fetchAllPreviousChatResponses(chatScreen)
        }
    )

    // Keyed on `Unit`, this runs once when the screen enters composition. Later recompositions, or
    // a different `chatScreen` passed to an already composed screen, do not trigger a refetch.
    LaunchedEffect(Unit) {
        viewModel.fetchAllPreviousChatResponses(chatScreen)

    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {

            // The branches are tested in order, so a `chatScreen` passing `checkUserInput` gets
            // the expert name even if it equals `"NEW_RECIPE"`. Only a value failing that check
            // and equal to `"NEW_RECIPE"` gets the food name, and every other value, including
            // null when the check fails, falls to the grandma name.
            MixPanelAnalyzed(
                when {
                    chatScreen.checkUserInput() -> {
                        "EXPERT_CHAT_LIST_SCREEN"
                    }

                    chatScreen == "NEW_RECIPE" -> {
                        "FOOD_EXPERT_CHAT_LIST_SCREEN"
                    }

                    else -> {
                        "GRANDMA_TIPS_EXPERT_CHAT_LIST_SCREEN"
                    }

                }
            )

            BackArrow(controller)

            // feature screen title
            val title = when {
                chatScreen.checkUserInput() -> {
                    "Chat with Sage"
                }

                chatScreen == "NEW_RECIPE" -> {
                    "Sage Nutritionist"
                }

                else -> {
                    "Talvanor Grand-Maa"
                }
            }

            FeatureTitleScreen(
                title,
                0,
                16,
                0,
                16,
                false,
                false,
                false,
                onReportClick = {

                },
                onResearchClick = {

                }
            )


            // Each keystroke is passed to `onSearchQueryChanged`, and the field re-reads
            // `searchQuery`, so typing round-trips through the search view model.
            FeatureSearchAndFilter(
                searchQuery,
                16,
                16,
                "Search Previous Chats",
                16,
                showFilter = false,
                onTextChange = { viewModelSearch.onSearchQueryChanged(it) },
                onFilterClicked = {

                }
            )


            // `observeAsState` yields null until the LiveData emits its first value, which is why
            // null is handled as its own case below.
            val response = viewModel.previousChatResponse.observeAsState().value


            // Null and Loading render the same shimmer, so the user sees no difference between
            // "not yet requested" and "in flight"; any other wrapper subtype renders nothing.
            when (response) {
                null -> {
                    NotificationScreenShimmer(false)
                }

                is ApiResponseWrapper.Loading -> {
                    NotificationScreenShimmer(false)
                }

                is ApiResponseWrapper.Success -> {
                    // Success data must be a `FetchAllPreviousChatResponse`; any other type would
                    // throw at this cast.
                    val result = response.data as FetchAllPreviousChatResponse
                    // list



                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .pullRefresh(state),
                        contentAlignment = Alignment.TopStart
                    ) {

                        // Emptiness is judged on the fetched list, not the filtered one. A search
                        // with no matches therefore shows an empty list rather than the "No Chats
                        // yet" animation.
                        if (result.data.response.previousChats.isEmpty()) {

                            Box(
                                modifier = Modifier
                                    .fillMaxSize(),
                                contentAlignment = Alignment.Center

                            ) {
                                Column() {
                                    LottieAnimation(
                                        composition = composition,
                                        progress = { progress },
                                        modifier = Modifier.size(250.dp)
                                    )
                                    Text(
                                        "No Chats yet",
                                        modifier = Modifier.align(Alignment.CenterHorizontally),
                                        style = TextStyle(
                                            color = lightGreyColor,
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight(500),
                                            fontFamily = mediumDmSans,
                                            textAlign = TextAlign.Center,
                                            lineHeight = 22.sp
                                        )
                                    )
                                }

                            }
                        } else {
                            // The fetched chats are copied into the search view model on every
                            // recomposition of the success state, so that the search filter
                            // always works over the latest list from the server.
                            viewModelSearch.setPreviousChatList(
                                result.data.response.previousChats)
                            // Aligned TopCenter inside a Box whose other children overlay it, so
                            // the list scrolls underneath the refresh indicator and the bottom
                            // button panel.
                            LazyColumn(
                                modifier = Modifier
                                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                                    .align(Alignment.TopCenter),
                                horizontalAlignment = Alignment.Start,
                            ) {


                                // Each entry is cast to `PreviousChat`, so `filterData` must
                                // contain only `PreviousChat` objects for this list to render.
                                items(
                                    filterData,
                                    key = { it ->
                                        AppConst.generateUniqueChatSessionId()
                                    }
                                ) { item ->
                                    val chat = item as PreviousChat

                                    // Opening an existing chat passes its session id in the
                                    // route, so the chat screen loads that session.
                                    SageChatCard(chat, SageScreenOpenChatAction(controller, chatScreen, chat, viewModel))
                                }
                                // The 100dp trailing spacer lets the last card scroll clear of the
                                // "Start a New Chat" panel that overlays the bottom of this Box.
                                item {
                                    Spacer(modifier = Modifier.height(100.dp))
                                }

                            }

                        }

                        // Declared after the list so it is drawn above it; it appears only while
                        // `isRefreshing` is true or a pull is in progress.
                        PullRefreshIndicator(
                            refreshing = isRefreshing,
                            state = state,
                            modifier = Modifier.align(Alignment.TopCenter)
                        )


                        // Drawn last in the Box, this panel sits on top of the list at the bottom
                        // edge. Its rounded top corners and background separate it from the cards
                        // scrolling beneath.
                        Column(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .background(
                                    whiteLinearColor,
                                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                                )
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        ) {
                            // Uses the same branch order as the title and analytics name, so the
                            // button colour always matches the variant that title describes.
                            val color = if (chatScreen.checkUserInput()) {
                                blueButtonColor
                            } else if (chatScreen == "NEW_RECIPE") {
                                newGreenColorLine
                            } else {
                                colorRed
                            }
                            // Starting a new chat passes no session id, unlike opening an
                            // existing card.
                            BlueButtonWidget(
                                "Start a New Chat",
                                0,
                                0,
                                0,
                                20,
                                listener = SageScreenNewChatAction(controller, chatScreen, title),
                                buttonColor = color
                            )
                        }

                    }
                }


                is ApiResponseWrapper.Error -> {

                    // The message comes from `getErrorText` using both the response data and the
                    // exception. `controller` is passed so the sheet can act on navigation.
                    ErrorOccurredBottomSheet(
                        getErrorText(
                            response.data,
                            response.exception
                        ), controller
                    )
                }


                else -> {}
            }


        }

    }


}

/**
 * The preview wraps an empty theme block, so it renders only a blank background and does not
 * compose `SageScreen`.
 */
@Preview(showBackground = true)
@Composable
private fun _sageScreen() {
    TalvaNorTheme {

    }
}
