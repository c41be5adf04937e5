/*
 * Shows the recorded-session list screen. It watches the session view model's response LiveData
 * and sends the loaded sessions into the filter view model. It then draws the filtered items in a
 * pull-to-refresh lazy column, with a progress bar and search header laid over the top. Scroll
 * positions are read through snapshotFlow into a direction state, and that state fades the header
 * out when the list reaches its end. Once per view model, the session whose id equals itemID is
 * picked, stored on the back stack entry's saved state and navigated to. Local boolean flags
 * decide which of the filter, program-offer, lock and error bottom sheets are composed.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.filter.ContentFilter
import com.talvanor.uptoddapp.host.domain.model.session.RecordedSession
import com.talvanor.uptoddapp.host.domain.model.session.SessionResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.FeatureProgressBarIndicator
import com.talvanor.uptoddapp.host.presentation.common.FeatureSearchAndFilter
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.FilterQuestionBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.LockScreenBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.SuperDailyProgramBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.whiteLinearColor
import com.talvanor.uptoddapp.host.presentation.ui.playtime.compoent.PlayTimeEngagementListScreen
import com.talvanor.uptoddapp.host.presentation.ui.sessionScreen.viewmodel.SessionViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition
import kotlinx.coroutines.delay

/**
 * itemID picks the session to open automatically; when no loaded session has that id, the
 * selection stays null and no navigation happens. Every navigation call goes through a safe call,
 * so with a null navController the screen still renders but nothing navigates.
 */
@Composable
fun SessionScreenList(navController: NavController?, itemID: Long) {
    // Drives the filter bottom sheet's visibility; the search bar's filter click sets it, and
    // apply, remove and dismiss each clear it.
    var selectedFilter by remember {
        mutableStateOf(false)
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    val lazyListState = rememberLazyListState()
    // previousIndex and previousScrollOffset hold the position from the previous snapshot
    // emission, so each new emission can be compared with it to find the scroll direction.
    var previousIndex by remember { mutableStateOf(0) }
    var previousScrollOffset by remember { mutableStateOf(0) }
    var scrollDirection by remember { mutableStateOf(ScrollPosition.IDLE) }

    // Only the BOTTOM state targets 0; DOWN, UP and IDLE all target 1. The header therefore stays
    // visible while scrolling and fades over 500 ms once the end of the list is reached.
    val containerAlpha by animateFloatAsState(
        targetValue = if (scrollDirection == ScrollPosition.BOTTOM) 0f else 1f,
        animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing),
        label = "Item_Collected"
    )

    val filterViewModel: FilterViewModel = viewModel()
    // Collected as state so that changing the filter, the filtered list or the query recomposes
    // the list and the search field.
    val triggerFilter by filterViewModel.triggerFilter.collectAsState()
    val filterItemList by filterViewModel.filteredItems.collectAsState()
    val searchQuery by filterViewModel.searchQuery.collectAsState()
    val sessionViewModel: SessionViewModel = viewModel()
    // Kept with rememberSaveable, unlike the other sheet flags. It survives leaving for another
    // destination, so the effect keyed on the selection can reopen the program sheet when this
    // screen is composed again.
    var isReopenShowASlotSheet by rememberSaveable { mutableStateOf(false) }

    // Key of the navigation effect below; assigning a matching session here is what starts the
    // trip to the detail screen.
    var availableItemSelected by remember { mutableStateOf<RecordedSession?>(null) }
    // Empty until a successful response supplies the tutorial link; the details click passes
    // whatever value it holds at that moment.
    var sessionTutorial: String by remember { mutableStateOf("") }

// --- Variables from ViewModel ---
    val refreshing by sessionViewModel.isRefreshing.collectAsState()
    val sessionPlayProgress by sessionViewModel.sessionProgress.collectAsState()

// --- Pull To Refresh State ---
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = { sessionViewModel.getRecordedSessionActivity() }
    )
    // Always composed; whether it actually shows is decided by the showBottomSheet argument, not
    // by an if around the call.
    FilterQuestionBottomSheet(
        tab = ContentFilter.Companion.searchFilterFilter.list,
        showBottomSheet = selectedFilter,
        selectedFilter = triggerFilter,
        removeFilter = {
            filterViewModel.clearFilter()
            selectedFilter = false
        },
        apply = {
            filterViewModel.applyFilter(it)
            selectedFilter = false
        },
        onDismiss = { selectedFilter = false }
    )
    // Set true by the lock sheet's cancel action or by the reopen check in the effect below;
    // dismissing the sheet clears it.
    var showBookASlotSheet by remember { mutableStateOf(false) }

    var showLockIcon by remember { mutableStateOf(false) }



    // Keyed on the list state, so it runs for as long as the screen stays composed. snapshotFlow
    // emits whenever the index, the offset or canScrollForward changes.
    LaunchedEffect(lazyListState) {
        snapshotFlow {
            Triple(
                lazyListState.firstVisibleItemIndex,
                lazyListState.firstVisibleItemScrollOffset,
                lazyListState.canScrollForward
            )
        }.collect { (newIndex, newOffset, canScrollForward) ->

            val indexDiff = newIndex - previousIndex
            // Worked example: previous index 3, offset 40. A new offset of 55 gives offsetDiff 15,
            // above 10, so DOWN. A new offset of 45 gives 5, so no branch matches and the
            // direction stays as it was. The 10-pixel threshold ignores small jitters within one
            // item.
            val offsetDiff = newOffset - previousScrollOffset

            when {
                // Reaching the end of a scrolled list wins over every other case, so the header
                // fades out at the bottom even if the last step was an upward nudge.
                !canScrollForward && (newIndex > 0 || newOffset > 0) -> {
                    scrollDirection = ScrollPosition.BOTTOM
                }

                indexDiff > 0 || (indexDiff == 0 && offsetDiff > 10) -> {
                    // LazyListState uses >0 for down scrolling as the scrolled index number is increased as per down scrolling
                    scrollDirection = ScrollPosition.DOWN
                }

                // Moving to an earlier index counts as UP even if the offset grew, because the
                // index comparison is checked before the offset.
                indexDiff < 0 || (indexDiff == 0 && offsetDiff < -10) -> {
                    scrollDirection = ScrollPosition.UP
                }

                // Reached only when neither index nor offset moved past the thresholds. The first
                // emission is one case: 0 and 0 against the initial 0 and 0 gives IDLE. A short
                // drag from offset 8 back to 0 is another.
                newIndex == 0 && newOffset == 0 -> {
                    scrollDirection = ScrollPosition.IDLE
                }
            }

            // Updated after the when even if no branch matched, so the next emission is always
            // compared with the latest position.
            previousIndex = newIndex
            previousScrollOffset = newOffset
        }
    }

    // Runs on first composition, including each return to this screen, and again whenever the
    // selection changes. A change during the 400 ms delay cancels the pending navigation and
    // starts the effect over.
    LaunchedEffect(availableItemSelected) {
        if (isReopenShowASlotSheet) {
            showBookASlotSheet = true
            isReopenShowASlotSheet = false
        }

        // isRatingDone lives on the view model's companion, so it is shared across instances.
        // Setting it back to null makes the list reload only once per rating.
        SessionViewModel.isRatingDone?.let {
            sessionViewModel.getRecordedSessionActivity()
            SessionViewModel.isRatingDone = null
        }

        availableItemSelected?.let { selectedItem ->
            delay(400)
            // The session is stored on the current entry's savedStateHandle under the key
            // my_object before navigating to the SESSION detail route.
            navController?.currentBackStackEntry?.savedStateHandle?.set("my_object", selectedItem)
            selectedItem.paidProgram = true
            navController?.safeNavigation(NavigationList.sessionDetail + "/SESSION")
        }
    }
    // Each action that navigates away sets the reopen flag, so coming back reopens this sheet;
    // only dismiss clears it for good.
    if (showBookASlotSheet) {
        SuperDailyProgramBottomSheet(showBottomSheet = showBookASlotSheet,
            navController = navController,
            onDismiss = {
                showBookASlotSheet = false
                isReopenShowASlotSheet = false
            },
            onClick = {
                showBookASlotSheet = false
                navController?.safeNavigation(NavigationList.superDailyItemScreen)
                isReopenShowASlotSheet = true
            },
            onClick2 = {
                showBookASlotSheet = false
                isReopenShowASlotSheet = true
                navController?.safeNavigation(NavigationList.free_program_tour)
            },
            onVideoClicked = {
                showBookASlotSheet = false
                gotToVideoScreen(it.title, it.video, navController)
                isReopenShowASlotSheet = true
            })
    }


    // Cancelling the lock sheet moves the user on to the program sheet, while confirming just
    // closes it.
    if (showLockIcon) {
        LockScreenBottomSheet(
            onCancel = {
                showBookASlotSheet = true
                showLockIcon = false
            },
            onConfirm = {
                showLockIcon = false
            }
        )
    }



    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White,
    ) {
        // Reports the screen under the name SESSION_LIST_SCREEN each time this content is
        // composed.
        MixPanelAnalyzed(
            screenName = "SESSION_LIST_SCREEN"
        )
        val interactionSource = remember { MutableInteractionSource() }
        // The clickable has no indication, so a tap anywhere in the content hides the soft
        // keyboard and clears focus from the search field without a ripple.
        Column(
            modifier = Modifier
                .padding(it)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                }
        ) {
            BackArrow(navController)

            // The details click opens the tutorial video held in sessionTutorial, which is empty
            // until the first successful load.
            FeatureTitleScreen(
                titleText = "Session",
                textPadding = 10,
                filterAndViewPadding = 16,
                tutorialClick = { },
                filterClick = { },
                detailsClick = { gotToVideoScreen("About Session.", sessionTutorial, navController) },
                library = false,
                content = false,
                searchPadding = 16,
                featureTitleTopPadding = 0
            )
            // Stacks the list column and the header box. The header is drawn on top with zIndex 1
            // and overlaps the top of the list.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 8.dp)
            ) {
                Column {
                    // Before the LiveData holds any value, the state is null, and the null branch
                    // shows the same placeholders as Loading.
                    val sampleResponse = sessionViewModel.sampleResponse.observeAsState()
                    when (val response = sampleResponse.value) {
                        is ApiResponseWrapper.Loading -> {
                            // Five placeholder rows built from PlayTimeEngagementListScreen with
                            // -1 while data loads.
                            for (i in 1..5)
                                PlayTimeEngagementListScreen(-1)
                        }

                        is ApiResponseWrapper.Success -> {
                            // The payload is cast directly; any other type in a Success response
                            // throws ClassCastException here.
                            val data = response.data as SessionResponse
                            // These calls run again on every recomposition of this branch, so the
                            // sessions, progress and firstItem flag are pushed into the view
                            // models repeatedly, not once per response.
                            sessionTutorial = data.data.s3Tutorial ?: ""
                            filterViewModel.setSearchQueryRecordedItem(data.data.recordedSessions)
                            sessionViewModel.addProgress(
                                data.data.progress?.completed ?: 0,
                                data.data.progress?.total ?: 0
                            )
                            data.data.recordedSessions.firstOrNull()?.firstItem = true

                            // itemSelectedFlag sits in the view model, so auto-selection happens
                            // once per view model. Returning to this screen does not reopen the
                            // same detail screen.
                            if (!sessionViewModel.itemSelectedFlag) {
                                setLogCat("TAG_DAILY_TIP", "ITEM SELECTED $itemID")
                                availableItemSelected =
                                    data.data.recordedSessions.firstOrNull { it.id.toLong() == itemID }
                                setLogCat("TAG_DAILY_TIP", "ITEM SELECTED $itemID is null ${availableItemSelected == null}")
                                sessionViewModel.itemSelectedFlag = true

                            }
                            Box(
                                modifier = Modifier
                                    .pullRefresh(pullRefreshState)
                            ) {
                                LazyColumn(
                                    state = lazyListState,
                                    modifier = Modifier.padding(start = 16.dp, top = 2.dp, end = 16.dp),
                                    verticalArrangement = Arrangement.spacedBy(16.dp),
                                ) {
                                    // Items come from the filter view model's filtered list, not
                                    // straight from the response, so search and filter choices
                                    // decide what is listed.
                                    sessionScreenListItems(
                                        filterItemList,
                                        navController
                                    )
                                }

                                // For users who are not premium, a bottom overlay with a View All
                                // purchase button appears; it is hidden when filtering leaves the
                                // list empty.
                                if (!sessionViewModel.isPremiumUser() && filterItemList.isNotEmpty()) {
                                    Box(
                                        modifier = Modifier
                                            .align(Alignment.BottomCenter)
                                            .background(
                                                whiteLinearColor,
                                                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                                            )
                                            .padding(
                                                start = 16.dp,
                                                top = 16.dp,
                                                end = 16.dp,
                                            )
                                    ) {
                                        BlueButtonWidget(
                                            "View All",
                                            0,
                                            0,
                                            0,
                                            0,
                                            isFrontIcon = false,
                                            icon = R.drawable.lock_key_button,
                                            listener = PurchaseProgramNavigation(navController))
                                    }
                                }

                                // Pushed down 170 dp so the indicator appears below the overlaid
                                // progress and search header instead of behind it.
                                PullRefreshIndicator(
                                    refreshing = refreshing,
                                    state = pullRefreshState,
                                    modifier = Modifier
                                        // Adjust offset based on your TopBar height + Progress Bar height
                                        .padding(top = 170.dp)
                                        .align(Alignment.TopCenter)
                                )
                            }
                        }

                        is ApiResponseWrapper.Error -> {
                            // The sheet text comes from getErrorText, built from the error's data
                            // and exception.
                            ErrorOccurredBottomSheet(
                                textString = getErrorText(response.data, response.exception),
                                navController = navController
                            )
                        }

                        null -> {
                            for (i in 1..5)
                                PlayTimeEngagementListScreen(-1)
                        }

                        else -> {}
                    }
                }
                // Header overlay whose alpha follows containerAlpha; a white background keeps list
                // rows from showing through while it is opaque.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(containerAlpha)
                        .background(Color.White)
                        .zIndex(1f),
                    contentAlignment = Alignment.Center
                ) {
                    Column() {
                        // With a progress triple of 3, 10 and some fraction, the label reads 3/10
                        // Completed and the third value sets the bar.
                        FeatureProgressBarIndicator(
                            16,
                            0,
                            16,
                            16,
                            progressText = "${sessionPlayProgress.first}/${sessionPlayProgress.second} Completed",
                            progress = sessionPlayProgress.third,
                        )
                        // Typing and the keyboard's Done action both send the text to
                        // onSearchQueryChanged; the filter icon opens the filter sheet.
                        FeatureSearchAndFilter(
                            searchQuery,
                            24,
                            16,
                            "Search Recorded Session",
                            16,
                            onTextChange = { filterViewModel.onSearchQueryChanged(it) },
                            onFilterClicked = { selectedFilter = true },
                            onDoneKeyBoard = { filterViewModel.onSearchQueryChanged(it) }
                        )
                        // Leaves 32 dp of white below the search bar inside the header overlay.
                        Spacer(modifier = Modifier.height(32.dp))
                    }
                }
            }
        }
    }
}

/**
 * Preview renders only the theme wrapper with empty content, not the session list itself.
 */
@Preview
@Composable
private fun _sessionScreenList() {
    TalvaNorTheme(content = {})
}
