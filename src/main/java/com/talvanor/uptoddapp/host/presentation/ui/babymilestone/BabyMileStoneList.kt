/*
 * Builds the milestone tracker screen from three view models and a set of remembered states. Those
 * states go to helper classes and effects as State objects rather than values, so each reads and
 * writes the current value when it runs. A loaded month flows from milestoneViewModel's response
 * into the filter view model, whose filtered list the pager's pages render, and into the progress
 * pair the header shows. Marks go through markFeatureViewModel, whose answers a long-running
 * collector applies, while snapshot flows turn list scrolling into the header's fade and pager
 * settling into month loads. MilestoneText and MilestoneRow are the shared text and row pieces
 * that MilestonePage also uses.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.filter.ContentFilter
import com.talvanor.uptoddapp.host.domain.model.milestone.MilestoneProgress
import com.talvanor.uptoddapp.host.domain.model.milestone.MilestoneResponse
import com.talvanor.uptoddapp.host.domain.model.milestone.Tracker
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.FeatureSearchAndFilter
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.BabyMileStoneBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.FilterQuestionBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.listColorBg
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.babymilestone.compoent.BabyMileStoneListScreenShimmer
import com.talvanor.uptoddapp.host.presentation.ui.babymilestone.viewmodel.MilesStoneViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition
import kotlinx.coroutines.flow.drop

/** The months the tracker can show, in the order of MilesStoneViewModel.getMileStoneApi's type (BabyMileStonePageCount pages). */
private val milestoneMonthTabs = listOf("This Month", "Next Month", "Month After")

/**
 * The milestone tracker: a header (achieved count, month tabs, search and filter) over a list whose
 * content is MilestoneListContent (spacer, the months' pager, spacer). The header fades while the
 * list scrolls down. A paid user marks a milestone achieved after a confirmation; a free user sees
 * it locked. Marks here reach MarkFeatureResponseObserver; one made on the detail screen is
 * applied by BabyMileStoneProgressUpdater on return.
 */
@Composable
fun BabyMileStoneList(navController: NavController?) {
    // viewModel() scopes each view model to the nearest ViewModelStoreOwner, so the same instances
    // survive recomposition and are the ones the helper classes below receive.
    val milestoneViewModel: MilesStoneViewModel = viewModel()
    val markFeatureViewModel: MarkFeatureViewModel = viewModel()
    val filterViewModel: FilterViewModel = viewModel()
    // Null until the LiveData first emits; until then the body falls to its else branch and shows
    // the shimmer.
    val response by milestoneViewModel.milestoneResponse.observeAsState()
    // Pages are indexed from 0, and a settled index is passed straight to getMileStoneApi, so page
    // order follows the order of milestoneMonthTabs.
    val pagerState = rememberPagerState(pageCount = BabyMileStonePageCount)
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val filterList = filterViewModel.filteredItemsSubCategories.collectAsState()
    val triggerFilter = filterViewModel.triggerFilter.collectAsState()
    val searchQuery = filterViewModel.searchQuery.collectAsState()
    val markIds = markFeatureViewModel.markFeature.collectAsState()
    // The header reads first and second of this value as the achieved and total counts; the
    // response effect supplies them through addProgress.
    val progressState = milestoneViewModel.todayPlanProgress.collectAsState()
    // Kept as a State so MarkFeatureResponseObserver, which receives the holder itself, always
    // sees the map of the latest loaded month.
    val compareProgressState = remember { mutableStateOf<Map<String, MilestoneProgress>>(emptyMap()) }
    val ageInMonthState = remember { mutableIntStateOf(0) }
    val showLockIconState = remember { mutableStateOf(false) }
    // -1 means no milestone is chosen; the confirmation dialog then finds no tracker and shows an
    // empty title.
    val selectedIdState = remember { mutableIntStateOf(-1) }
    val showConfirmationState = remember { mutableStateOf(false) }
    val isCompletedState = remember { mutableStateOf(false) }
    val selectedFilter = remember { FavFilterState() }
    // The last sampled list position, handed with the direction state to ScrollDirectionCollector;
    // only a direction of BOTTOM fades the header.
    val previousIndexState = remember { mutableStateOf(0) }
    val previousScrollOffsetState = remember { mutableStateOf(0) }
    val scrollDirectionState = remember { mutableStateOf(ScrollPosition.IDLE) }
    // Null means no error; any text here opens ErrorOccurredBottomSheet, the only feedback an
    // Error response gets, since the body draws nothing for it.
    val errorState = remember { mutableStateOf<String?>(null) }
    // Animates to 0 over 500 ms while the direction is BOTTOM and back to 1 for any other value,
    // IDLE included; alpha changes only drawing, so the faded header keeps its place and its touch
    // handling above the list.
    val headerAlpha by animateFloatAsState(
        targetValue = if (scrollDirectionState.value == ScrollPosition.BOTTOM) 0f else 1f,
        animationSpec = tween(500, easing = FastOutSlowInEasing),
        label = "Milestone_Header"
    )

    // A loaded month feeds the filter list and the achieved count (its trackers, which the mark
    // handlers update in place, so a count made again on return stays right).
    LaunchedEffect(response) {
        // Keyed on the response object, so every new emission, including a reload after a month
        // change, reruns this block and replaces the month's derived values.
        when (val result = response) {
            is ApiResponseWrapper.Success -> {
                // A payload of another type gives null here, and every value below falls back to
                // empty or 0.
                val data = (result.data as? MilestoneResponse)?.data
                compareProgressState.value = data?.compareProgress.orEmpty()
                ageInMonthState.intValue = data?.ageInMonths ?: 0
                filterViewModel.setBabyMileStoneList(data?.responseMilestones.orEmpty())
                // Counts every tracker of every category, before any search or filter. For
                // example, two categories with three and two trackers, one of which has
                // isCompleted 1, give addProgress 1 and 5; only the value 1 counts, never 0 or
                // null.
                val trackers = data?.responseMilestones.orEmpty().flatMap { it.trackers.orEmpty() }
                milestoneViewModel.addProgress(trackers.count { it.isCompleted == 1 }, trackers.size)
            }
            is ApiResponseWrapper.Error -> errorState.value = getErrorText(result.data, result.exception)
            else -> {}
        }
    }
    // A milestone marked achieved on its detail screen (MileStoneResponseHandler) is counted.
    LaunchedEffect(Unit) {
        // Runs once per entry into composition; passing progressState and filterList as State lets
        // the updater read their values when it applies a mark rather than at launch.
        BabyMileStoneProgressUpdater(milestoneViewModel, filterViewModel, markFeatureViewModel, progressState, filterList).update()
    }
    LaunchedEffect(Unit) {
        // collect suspends for as long as the screen is composed and is cancelled with it, so mark
        // answers are handled only while this list is shown.
        MarkFeatureResponseObserver(
            markFeatureViewModel, filterViewModel, milestoneViewModel, compareProgressState, ageInMonthState,
            filterList, selectedIdState, progressState, isCompletedState
        ).collect()
    }
    LaunchedEffect(listState) {
        // snapshotFlow reruns the supplier whenever the list state values it reads change and
        // emits only distinct results; each one goes to ScrollDirectionCollector with the previous
        // index, offset and direction states.
        snapshotFlow(LazyListPositionSupplier(listState))
            .collect(ScrollDirectionCollector(previousIndexState, previousScrollOffsetState, scrollDirectionState))
    }
    // A swipe to another month loads it, as a tap on its tab does (TabsContent).
    LaunchedEffect(pagerState) {
        // settledPage changes only when the pager comes to rest, so a swipe loads one month, not
        // each page it passes. drop(1) skips the page present when collection starts, so opening
        // the screen triggers no load here.
        snapshotFlow { pagerState.settledPage }.drop(1).collect { milestoneViewModel.getMileStoneApi(it) }
    }

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) { paddings ->
        Column(modifier = Modifier.padding(paddings)) {
            BackArrow(navController)
            Text(
                text = "Milestone Tracker",
                modifier = Modifier.padding(start = 18.dp, top = 22.dp, bottom = 8.dp),
                style = TextStyle(color = blackColor, fontSize = 20.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans)
            )
            // The list and the header share this Box; the header is drawn over the list by its
            // zIndex and white background, which is why the list begins with a spacer.
            Box(modifier = Modifier.fillMaxSize()) {
                when (val result = response) {
                    is ApiResponseWrapper.Success -> {
                        // A payload of another type still shows the list, built from an empty
                        // response.
                        val milestoneResponse = result.data as? MilestoneResponse ?: MilestoneResponse(null, null, null)
                        LazyColumn(state = listState) {
                            // MilestoneListContent returns a LazyListScope extension, invoked here
                            // with the LazyColumn's scope.
                            MilestoneListContent(
                                pagerState, filterList, milestoneViewModel, navController, milestoneResponse,
                                markIds, showLockIconState, selectedIdState, showConfirmationState
                            )(this)
                        }
                        if (showConfirmationState.value) {
                            // Searches every category of the response, not the filtered list, so
                            // the dialog names the tracker even when a search hides it.
                            val tracker = milestoneResponse.data?.responseMilestones.orEmpty()
                                .flatMap { it.trackers.orEmpty() }.firstOrNull { it.id == selectedIdState.intValue }
                            // Tapping outside and Not yet both only hide the dialog and leave
                            // selectedIdState as it is; only the confirm action is given the
                            // response and the selected id.
                            AlertDialog(
                                onDismissRequest = HideConfirmation(showConfirmationState)::invoke,
                                text = { Text("Has your baby achieved \"${tracker?.title ?: ""}\"?") },
                                confirmButton = {
                                    TextButton(onClick = MarkFavoriteAndHideConfirmation(milestoneResponse, markFeatureViewModel, selectedIdState, showConfirmationState)::invoke) {
                                        Text("Yes, achieved")
                                    }
                                },
                                dismissButton = { TextButton(onClick = HideConfirmation(showConfirmationState)::invoke) { Text("Not yet") } }
                            )
                        }
                    }
                    is ApiResponseWrapper.Error -> {}
                    else -> BabyMileStoneListScreenShimmer(Modifier.padding(start = 16.dp, top = 150.dp, end = 16.dp))
                }
                // The header over the list's first spacer (BabyMileStoneListComposables.firstItemSpacer).
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(headerAlpha)
                        .background(Color.White)
                        .zIndex(1f)
                ) {
                    MilestoneText(
                        "${progressState.value.first} of ${progressState.value.second} milestones achieved",
                        16,
                        boldDmSans,
                        Modifier.padding(start = 16.dp)
                    )
                    // currentPage follows a swipe before the pager settles, so the tab highlight
                    // moves ahead of the month load that settledPage triggers.
                    TabRow(
                        selectedTabIndex = pagerState.currentPage,
                        containerColor = Color.White,
                        indicator = { TabIndicator(pagerState)(it) }
                    ) {
                        TabsContent(milestoneMonthTabs, pagerState, coroutineScope, milestoneViewModel)()
                    }
                    // Typed text goes to the filter view model; the filter icon sets
                    // selectedFilter, which shows the filter sheet below.
                    FeatureSearchAndFilter(
                        searchQuery.value, 8, 16, "Search Milestone", 16,
                        onTextChange = filterViewModel::onSearchQueryChanged,
                        onFilterClicked = SetSelectedFilterTrue(selectedFilter)
                    )
                    // showLockIconState is handed only to MilestoneListContent, so only the list's
                    // row handlers can bring up this notice.
                    if (showLockIconState.value) {
                        MilestoneText("Marking milestones is part of the premium program", 14, mediumDmSans, Modifier.padding(start = 16.dp))
                    }
                }
            }
        }
        // Placed outside the Column so the sheets overlay the whole Scaffold; apply, remove and
        // dismiss each get selectedFilter, the state that shows this sheet.
        FilterQuestionBottomSheet(
            tab = ContentFilter.Companion.babyMileStoneDetail.list,
            selectedFilter = triggerFilter.value,
            apply = ApplyFilterAndHide(filterViewModel, selectedFilter),
            removeFilter = ClearFilterAction(filterViewModel, selectedFilter),
            showBottomSheet = selectedFilter.value,
            onDismiss = SetSelectedFilterFalse(selectedFilter)
        )
        // Shown while isCompletedState is true, a state also handed to the mark observer; the
        // dismiss and share actions get that same state.
        BabyMileStoneBottomSheet(
            title = "Congratulations! \nYour child achieved a Milestone",
            showBottomSheet = isCompletedState.value,
            onDismiss = SetIsCompletedFalse(isCompletedState),
            onShare = OpenCommunityPost(isCompletedState, navController)
        )
        // Stays composed while errorState holds text; the sheet is not handed the state.
        errorState.value?.let { ErrorOccurredBottomSheet(it, navController) }
    }
}

/**
 * Adds 8 dp above and below after the caller's modifier, so this vertical spacing comes on top of
 * whatever the caller passes.
 */
@Composable
internal fun MilestoneText(text: String, size: Int, font: androidx.compose.ui.text.font.FontFamily, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.padding(vertical = 8.dp),
        style = TextStyle(color = blackColor, fontSize = size.sp, fontFamily = font)
    )
}

/**
 * Shows Achieved for isCompleted 1 and otherwise a Mark achieved text that calls onClick. The text
 * column calls openDetail, and a null one makes the tap do nothing. MilestonePage passes a copy
 * with isCompleted 1 for ids just marked, so those rows lose the mark action.
 */
@Composable
internal fun MilestoneRow(tracker: Tracker, onClick: MilestoneItemClickAction, openDetail: OpenMilestoneDetail?) {
    Row(
        modifier = Modifier
            .padding(bottom = 12.dp)
            .fillMaxWidth()
            .background(listColorBg, RoundedCornerShape(6.dp))
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f).clickable { openDetail?.invoke() }) {
            Text(tracker.title ?: "", style = TextStyle(color = blackColor, fontSize = 16.sp, fontFamily = boldDmSans))
            Text(tracker.description ?: "", style = TextStyle(color = blackColor, fontSize = 14.sp, fontFamily = mediumDmSans))
        }
        // Only the exact value 1 counts as achieved, as in the screen's progress count.
        if (tracker.isCompleted == 1) {
            Text("Achieved", style = TextStyle(color = blackColor, fontSize = 14.sp, fontFamily = boldDmSans))
        } else {
            Text(
                "Mark achieved",
                modifier = Modifier.clickable { onClick() },
                style = TextStyle(color = blackColor, fontSize = 14.sp, fontFamily = boldDmSans)
            )
        }
    }
}
