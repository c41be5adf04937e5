/*
 * Renders the Playtime Engagement list screen from PlayTimeViewModel's activity response and
 * refreshes it on pull. Each successful response feeds the tutorial and research links and the
 * activity list into FilterViewModel, and the lazy list draws FilterViewModel's filtered items.
 * The search field and filter sheet write into that same FilterViewModel. A header with the
 * progress bar and search field is drawn over the list. A snapshotFlow watching the list's scroll
 * position fades that header out while the user scrolls down and back in otherwise.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import android.content.Intent
import android.net.Uri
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
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.talvanor.uptoddapp.host.domain.model.activity.ActivityPodcastItem
import com.talvanor.uptoddapp.host.domain.model.filter.ContentFilter
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.FeatureProgressBarIndicator
import com.talvanor.uptoddapp.host.presentation.common.FeatureSearchAndFilter
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.FilterQuestionBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.TipsInformationBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.playtime.compoent.PlayTimeEngagementListScreen
import com.talvanor.uptoddapp.host.presentation.ui.playtime.viewmodel.PlayTimeViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition
import com.talvanor.uptoddapp.host.utils.setLogCat

/**
 * Opt-in is required because pullRefresh, rememberPullRefreshState and PullRefreshIndicator come
 * from the experimental Material pull-refresh API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PlayTimeScreenList(controller: NavController?) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the list state
    // survives recomposition and configuration changes for that owner.
    val viewModel: PlayTimeViewModel = viewModel()
    val scrollState: LazyListState = rememberLazyListState()
    // Hold the last seen first-item index and pixel offset; the scroll collector compares each new
    // position against them.
    var previousIndex by remember { mutableIntStateOf(0) }
    var previousScrollOffset by remember { mutableIntStateOf(0) }
    val scrollDirection = remember {
        mutableStateOf(ScrollPosition.IDLE)
    }
    // Target alpha is 0 only while the direction is BOTTOM; any other direction animates back to
    // 1, over 500 ms with FastOutSlowInEasing.
    val containerAlpha = animateFloatAsState(
        targetValue = if (scrollDirection.value == ScrollPosition.BOTTOM) 0f else 1f,
        animationSpec = tween(
            durationMillis = 500,
            easing = FastOutSlowInEasing,
        ),
        label = "Item_Collected"
    )

    // Tracks the scroll direction so the header fades out while the list is scrolled down
    LaunchedEffect(scrollState) {
        // snapshotFlow re-reads both scroll values whenever they change and emits only when the
        // pair differs from the previous one.
        snapshotFlow {
            Pair(
                scrollState.firstVisibleItemIndex,
                scrollState.firstVisibleItemScrollOffset,
            )
        }.collect { (currentIndex, currentOffset) ->
            val scrolledDown = currentIndex > previousIndex ||
                (currentIndex == previousIndex && currentOffset > previousScrollOffset)
            // Example: going from (3, 40) to (3, 60) keeps the same index with a larger offset, so
            // the direction is BOTTOM and the header fades. Going from (3, 60) to (2, 500) lowers
            // the index, so the direction falls back to IDLE.
            scrollDirection.value = if (scrolledDown) ScrollPosition.BOTTOM else ScrollPosition.IDLE
            // The previous values are updated after the comparison, so each emission is judged
            // against the one before it.
            previousIndex = currentIndex
            previousScrollOffset = currentOffset
        }
    }


    var searchQuery = remember { mutableStateOf("") }
    val showBottomSheet = remember { mutableStateOf(false) }
    // The first part is the message text and the second is visibility. Dismissing resets the pair
    // to ("", false).
    val showTipsBottomSheet = remember { mutableStateOf(Pair("", false)) }
    val filterViewModel: FilterViewModel = viewModel()
    val keyboardController = LocalSoftwareKeyboardController.current
    val manager = LocalFocusManager.current
    val context = LocalContext.current

    // collectAsState turns each StateFlow into Compose state, so new values recompose the parts
    // that read them.
    val filteredItems = filterViewModel.filteredItems.collectAsState()
    val todayPlanProgress = viewModel.todayPlanProgress.collectAsState()
    val refreshing = viewModel.isRefreshing.collectAsState()
    val triggerFilter = filterViewModel.triggerFilter.collectAsState()
    // A pull calls fetchAll. The spinner's visibility follows isRefreshing, not the gesture
    // itself.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing.value,
        onRefresh = { viewModel.fetchAll() }
    )
    // Both links stay empty until a Success response fills them.
    val howToUseUrl = remember { mutableStateOf("") }
    val researchUrl = remember { mutableStateOf("") }
    // Runs once when this composable enters composition. It clears the companion-level apiDetail
    // flag.
    LaunchedEffect(Unit) {
        PlayTimeViewModel.apiDetail = false
        // markDoneScree lives on the class's companion, so it outlives this screen instance. It is
        // cleared before fetchAll so that later entries do not refetch unless it is set again.
        if (PlayTimeViewModel.markDoneScree) {
            PlayTimeViewModel.markDoneScree = false
            viewModel.fetchAll()
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White,
        content = { innerPadding ->
            MixPanelAnalyzed("PLAY_TIME_SCREEN_LIST")
            Column(
                modifier = androidx.compose.ui.Modifier
                    .padding(innerPadding)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        // Tapping any empty area clears text focus and hides the soft keyboard.
                        // indication = null suppresses the ripple for this tap.
                        manager.clearFocus()
                        keyboardController?.hide()
                    },
                verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = androidx.compose.ui.Alignment.Start
            ) {
                //START--->BACK_ARROW
                BackArrow(controller)
                //START--->FILTER_QUESTION
                FilterQuestionBottomSheet(
                    tab = ContentFilter.Companion.playTimeFilter.list,
                    selectedFilter = triggerFilter.value,
                    apply = ApplyFilterAction(filterViewModel, showBottomSheet),
                    removeFilter = ClearFilterAction(filterViewModel, showBottomSheet),
                    showBottomSheet = showBottomSheet.value,
                    onDismiss = { showBottomSheet.value = false }
                )
                //START--->TIP'S_INFORMATION
                TipsInformationBottomSheet(
                    showBottomSheet = showTipsBottomSheet.value.second, text = "Important Message",
                    description = showTipsBottomSheet.value.first,
                    onDismissRequest = { showTipsBottomSheet.value = Pair("", false) }
                )
                //START--->HEADING_WITH_MORE_ICON
                FeatureTitleScreen(
                    "Playtime Engagement", 16, 18, 0, 0, false,
                    showHowToUse = !checkUserInput(howToUseUrl.value),
                    onReportClick = {},
                    onResearchClick = {
                        if (!checkUserInput(researchUrl.value)) {
                            // ACTION_VIEW hands the research URL to whichever app handles it. This
                            // only happens when checkUserInput returns false for that value.
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(researchUrl.value)))
                        }
                    },
                    onHowToUseClick = {
                        OpenHowToUseVideoAction(controller, howToUseUrl)()
                    }
                )
                //START--->LAZY_COLUMN
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 8.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The list column and the header Box below are siblings in the same Box, so
                    // the header overlaps the top of the list.
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // observeAsState yields null until the LiveData holds its first value,
                        // which the null branch handles.
                        val activityResponse by viewModel.activityResponse.observeAsState()
                        when (activityResponse) {
                            is ApiResponseWrapper.Loading -> {
                                // Five placeholder rows are drawn while loading, each given its
                                // index 0 to 4.
                                repeat(5) {
                                    PlayTimeEngagementListScreen(it)
                                }
                            }
                            is ApiResponseWrapper.Success -> {
                                // The response payload is cast to ActivityPodcastItem, and its
                                // inner data carries the links, the activity list and the progress
                                // counts.
                                val response = activityResponse?.data as ActivityPodcastItem
                                val setPodcastItems = response.data
                                // A null tutorial link becomes "", the same as having no response
                                // yet.
                                howToUseUrl.value = setPodcastItems.s3Tutorial ?: ""
                                researchUrl.value = setPodcastItems.research
                                // The list is handed to FilterViewModel. The LazyColumn draws
                                // filteredItems from that view model, not this list directly, so
                                // search and filter apply to it.
                                filterViewModel.setSearchQueryItem(setPodcastItems.activityPodcasts)
                                val progress = setPodcastItems.progress
                                // The completed and total counts are passed to the view model
                                // through addProgress.
                                viewModel.addProgress(progress.completed, progress.total)
                                // pullRefresh wraps only the Success content, so pull-to-refresh
                                // is not available during loading or error.
                                Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
                                    LazyColumn(
                                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                                        state = scrollState,
                                        verticalArrangement = Arrangement.spacedBy(16.dp)
                                    ) {
                                        // playTimeItems receives the filtered items, the
                                        // controller and the tips state. Anything it writes into
                                        // showTipsBottomSheet is what the tips sheet displays.
                                        playTimeItems(
                                            filteredItems,
                                            controller,
                                            showTipsBottomSheet
                                        )
                                    }
                                    // The indicator sits centred and 170 dp down from the top of
                                    // this Box.
                                    PullRefreshIndicator(
                                        refreshing = refreshing.value,
                                        state = pullRefreshState,
                                        modifier = Modifier
                                            .padding(top = 170.dp)
                                            .align(Alignment.TopCenter)
                                    )
                                }
                            }
                            is ApiResponseWrapper.Error -> {
                                // A fixed tag and message are logged, then an error sheet is
                                // shown. Its text comes from getErrorText, built from the response
                                // data and exception.
                                setLogCat("TAG_OBSERVE_AS_STATE", "ITEM_COLLECTED")
                                ErrorOccurredBottomSheet(
                                    textString = getErrorText(activityResponse?.data, activityResponse?.exception),
                                    navController = controller
                                )
                            }
                            // With no value yet, the screen shows the same five placeholders as
                            // Loading.
                            null -> {
                                repeat(5) {
                                    PlayTimeEngagementListScreen(it)
                                }
                            }
                            else -> {}
                        }
                    }
                // The search and progress header is drawn over the list in the same Box, raised with
                // zIndex 1 so it stays above the rows; its white background fades along with its alpha.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(containerAlpha.value)
                        .background(Color.White)
                        .zIndex(1f),
                    contentAlignment = Alignment.Center
                ) {
                    //START--->HEADING_WITH_MORE_ICON->Layout
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        //START--->PROGRESS_BAR
                        FeatureProgressBarIndicator(
                            16, 0, 16, 16,
                            progressText = "${todayPlanProgress.value.first}/${todayPlanProgress.value.second} Completed",
                            progress = todayPlanProgress.value.third
                        )
                        //START--->SEARCH_FILTER_WITH_TRIGGER_BUTTON
                        FeatureSearchAndFilter(
                            searchQuery.value, 16, 16, "Search Activity's", 16,
                            onTextChange = {
                                searchQuery.value = it
                                filterViewModel.onSearchQueryChanged(it)
                            },
                            onFilterClicked = {
                                showBottomSheet.value = true
                            },
                        ) {
                            // This trailing callback does the same as onTextChange: it stores the
                            // text and forwards it to filterViewModel.onSearchQueryChanged.
                            searchQuery.value = it
                            filterViewModel.onSearchQueryChanged(it)
                        }
                        // Leaves 24 dp of white space beneath the search row inside the fading
                        // header.
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
                }
            }
        }
    )
}

/**
 * The preview wraps the screen in TalvaNorTheme and supplies a NavController from
 * rememberNavController.
 */
@Preview
@Composable
private fun _playTimeScreenList() {
    TalvaNorTheme {
        PlayTimeScreenList(rememberNavController())
    }
}
