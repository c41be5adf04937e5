/*
 * Renders one pager page of essential routines (do's and don'ts) and lets the user filter them,
 * select some or all, and mark the selection as done. FilterViewModel holds the filtered list, and
 * MarkedRoutineViewModel holds three things: the IDs already marked, the current selection and the
 * mark request's response. While this page is the current one, two effects run. The first seeds
 * the marks, reports progress, feeds the routines to the filter and then waits on mark responses.
 * The second watches scrolling so the header row fades out. Confirming the mark sheet calls the
 * API, adds the newly marked count to progress, flags those routines completed and re-feeds the
 * filter.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.filter.ContentFilter
import com.talvanor.uptoddapp.host.domain.model.routines.ESSENTIALS
import com.talvanor.uptoddapp.host.domain.model.routines.Routine
import com.talvanor.uptoddapp.host.domain.model.routines.doandont.DoAndDont
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.FilterQuestionBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.OptionSelectionBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ActivitySuccessBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.routines.viewmodel.MarkedRoutineViewModel
import com.talvanor.uptoddapp.host.presentation.ui.routines.viewmodel.RoutinesViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition

import kotlinx.coroutines.flow.collectLatest

/**
 * Side effects run only when pageNumber equals currentPage, so the other pages in a pager compose
 * their content without starting their effects.
 */
@Composable
fun RoutineEssentialScreen(
    routinesViewModel: RoutinesViewModel,
    essential: List<DoAndDont>,
    progress: ESSENTIALS,
    pageNumber: Int,
    currentPage: Int,
    onItemClicked: (Routine) -> Unit,
) {
    // The string key makes this a separate FilterViewModel instance from any other one under the
    // same ViewModelStoreOwner, and the same instance comes back on every recomposition.
    val filterViewModel = viewModel<FilterViewModel>(
        key = "ESSINTAL_VIEW_MODEL"
    )

    val markRoutinesViewModel = viewModel<MarkedRoutineViewModel>(
        key = "ESSINTALS_VIEW_FILTER"
    )

    // IDs already marked as done. These are used to keep reselected routines from being counted
    // into progress twice.
    val activityMark = markRoutinesViewModel.activityMark.collectAsState()

    // IDs the user has currently selected, through the row checkboxes or through Select All.
    val selectedMark = markRoutinesViewModel.selectedMark.collectAsState()

    val filteredItems = filterViewModel.filteredItemsSubCategories.collectAsState()

    // Remembered without a key, so it holds the progress value passed on first composition. Later
    // changes to the progress parameter are not picked up here, and the completed count is updated
    // in place when a mark is confirmed.
    var essentialProgress = remember {
        mutableStateOf(progress)
    }

    val routineSuccess = remember {
        mutableStateOf(false)
    }

    // Controls whether the filter bottom sheet is shown. It is set by the filter icon and cleared
    // by every sheet callback.
    var selectedFilter = remember {
        mutableStateOf(false)
    }

    val triggerFilter = filterViewModel.triggerFilter.collectAsState()

    // Selection mode flag. While it is true, the header shows Mark as Done and Cancel instead of
    // the filter icon. It is saveable, so it survives configuration changes.
    var mainSelectListener = rememberSaveable {
        mutableStateOf(false)
    }

    // Checked state of the Select All checkbox.
    var selectedActivityOption = rememberSaveable {
        mutableStateOf(false)
    }

    // Controls whether the mark-confirmation sheet is shown.
    val selectOption = remember {
        mutableStateOf(false)
    }

    val lazyState = rememberLazyListState()
    // The previous scroll position, kept so each scroll event can be compared with the one before
    // it.
    val previousIndex = remember { mutableStateOf(0) }
    val previousScrollOffset = remember { mutableStateOf(0) }
    val scrollDirection = remember { mutableStateOf(ScrollPosition.IDLE) }


    // The header is hidden while the list moves toward its end and shown again on any other scroll
    // change.
    val targetAlpha = if (scrollDirection.value == ScrollPosition.BOTTOM) 0f else 1f
    // Fades the header between the two alpha values over 500 ms instead of switching at once.
    val alpha = animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(
            durationMillis = 500.toInt(),
            delayMillis = 0,
            easing = FastOutSlowInEasing
        ),
        label = "Item_Collected"
    )

    // Filter tabs are rebuilt from the categories of the essential list on every recomposition.
    val listFilter =
        ContentFilter.Companion.RoutinesFilter.getListFilter(routinesViewModel.getCategory(essential))

    // Message shown in the error sheet. Dismissing the sheet resets it to an empty string.
    val error = remember{
        mutableStateOf("")
    }




    // Applying a filter and removing the filter both close the sheet as well as updating
    // FilterViewModel.
    FilterQuestionBottomSheet(
        tab = listFilter,
        selectedFilter = triggerFilter.value,
        removeFilter = {
            filterViewModel.clearFilter()
            selectedFilter.value = false
        },
        apply = {
            filterViewModel.applyFilter(it)
            selectedFilter.value = false
        },
        showBottomSheet = selectedFilter.value,
        onDismiss = { selectedFilter.value = false }
    )


    // When this page stops being current, both effects leave composition and their coroutines are
    // cancelled. Coming back to the page launches them again.
    if (pageNumber == currentPage) {
        LaunchedEffect(key1 = Unit) {
            setLogCat(
                "TAG_ROUTINES_COMPLETED",
                "ESSENTIAL -> TAG_ROUTINES ${activityMark.value.toString()}"
            )
            // Seeding only when the set is empty keeps marks already held by the ViewModel from
            // being replaced when the page is revisited.
            if (activityMark.value.isEmpty()) {
                markRoutinesViewModel.setAllMark(routinesViewModel.markedIDs(essential))
            }
            // Reports the current completed and total counts to the shared RoutinesViewModel.
            routinesViewModel.addProgress(
                essentialProgress.value.completed,
                essentialProgress.value.total
            )
            // Gives the filter the unfiltered routines, so filteredItems has content before any
            // filter is applied.
            filterViewModel.setRoutines(essential)
            // collectLatest keeps this effect suspended for as long as the page stays composed,
            // and a failed mark request opens the error sheet. Any step placed after this line is
            // never reached.
            markRoutinesViewModel.markResponse.collectLatest {
                // Only Error responses are handled here, and they become the message shown by the
                // error sheet.
                if (it is ApiResponseWrapper.Error) error.value = getErrorText(it.data, it.exception)
            }
        }


        // Keyed on the remembered list state, so this collector starts once per entry into
        // composition and is not restarted on recomposition.
        LaunchedEffect(key1 = lazyState) {
            snapshotFlow {
                lazyState.firstVisibleItemIndex to lazyState.firstVisibleItemScrollOffset
            }.collect { (index, offset) ->
                // Scrolling further down the list hides the header row
                scrollDirection.value =
                    if (index > previousIndex.value ||
                        (index == previousIndex.value && offset > previousScrollOffset.value)
                    ) ScrollPosition.BOTTOM else ScrollPosition.IDLE
                // Example: a move from (index 3, offset 40) to (3, 60) gives BOTTOM, and a
                // following move to (3, 20) gives IDLE. The stored pair must be updated after each
                // comparison so the next event compares against the latest position.
                previousIndex.value = index
                previousScrollOffset.value = offset
            }
        }

    }

    // Set by the confirm handler once the completed count reaches the total.
    if (routineSuccess.value) {
        ActivitySuccessBottomSheet(
            show = true,
            title = "Congratulations!",
            desc = "You completed Essential's Plan",
            onDismiss = { routineSuccess.value = false })
    }

    // On confirm, only selected IDs that are not already in activityMark are added to progress.
    // For example, selected {1, 2, 5} with marked {2} adds 2. The matching routines are then
    // flagged completed and re-sent to the filter, so the list redraws with its new state.
    OptionSelectionBottomSheet(
        showBottomSheet = selectOption.value,
        text = "Do you want to mark these Routines as Done?",
        confirmText = "Yes",
        cancelText = "Go, Back",
        onDismiss = { selectOption.value = false },
        onConfirm = {
            markRoutinesViewModel.setMarkMarkedApi()
            mainSelectListener.value = false
            selectedActivityOption.value = false
            essentialProgress.value.completed += selectedMark.value
                .filter { !activityMark.value.contains(it) }
                .count()
            routinesViewModel.addProgress(
                essentialProgress.value.completed,
                essentialProgress.value.total
            )
            essential.forEach { doAndDont ->
                doAndDont.list.forEach { routine ->
                    if (selectedMark.value.contains(routine.id)) {
                        // This mutates the shared DoAndDont objects themselves, so the change is
                        // seen by every holder of the essential list, not just this screen.
                        routine.completed = 1
                    }
                }
            }
            filterViewModel.setRoutines(essential)
            routineSuccess.value =
                (essentialProgress.value.completed == essentialProgress.value.total)
            selectOption.value = false
        },
        onCanceled = {
            selectOption.value = false
        }
    )



    // Main content column
    Column {
        // The error sheet is composed only when checkUserInput returns false for the current
        // message.
        if (!checkUserInput(error.value)){
            ErrorOccurredBottomSheet(
                error.value,
                null,
                onclick = {error.value = ""}
            )
        }

        // Box as parent container
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 8.dp),
            contentAlignment = Alignment.TopStart // Ensure Row is at the top
        ) {

            // LazyColumn as the scrollable content
            androidx.compose.foundation.lazy.LazyColumn(
                modifier = Modifier
                    .padding(start = 18.dp, top = 2.dp, end = 16.dp),
                state = lazyState,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // spacer to avoid overlap with the Row
                item {
                    // Reserves space at the top of the list so the first row is not hidden under
                    // the header, which is drawn over the list.
                    Spacer(modifier = Modifier.padding(top = 30.dp))
                }
                // The returned content is invoked with this item's scope. It receives the shared
                // selection states so that its rows read and change the same marks as the header.
                item {
                    // Main list of activities
                    RoutineEssentialScreenItemContent(
                        filterList = filteredItems,
                        onItemClicked = onItemClicked,
                        mainSelectListener = mainSelectListener,
                        markIDs = activityMark,
                        selectedID = selectedMark,
                        markRoutinesViewModel = markRoutinesViewModel,
                        selectOption = selectOption
                    )(this)
                }
            }
            // The header is drawn above the list through zIndex, with a white background so rows
            // scrolling beneath it do not show through, and it fades with the scroll-driven alpha.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(alpha.value)
                    .background(Color.White)
                    .zIndex(1f),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier
                        .animateContentSize()
                        .padding(start = 8.dp, top = 30.dp, end = 18.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,

                    ) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.Top),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Any toggle enters selection mode. Checking selects every routine in
                        // essential, and unchecking clears the selection by passing an empty list.
                        Checkbox(
                            checked = selectedActivityOption.value,
                            onCheckedChange = {
                                if (!mainSelectListener.value) mainSelectListener.value = true
                                selectedActivityOption.value = !selectedActivityOption.value
                                if (selectedActivityOption.value) {
                                    markRoutinesViewModel.addAllItemToSelected(essential)
                                } else {
                                    markRoutinesViewModel.addAllItemToSelected(
                                        emptyList()
                                    )
                                }
                            },
                            colors = CheckboxDefaults.colors(
                                checkedColor = blueButtonColor, // Color when checked
                                checkmarkColor = Color.White
                            )
                        )

                        Text(
                            text = "Select All",
                            style = TextStyle(
                                color = blackColor,
                                fontSize = 16.sp,

                                fontWeight = FontWeight(500),
                                fontFamily = mediumDmSans,

                                ),

                            )
                    }
                    // The filter icon is available only outside selection mode.
                    if (!mainSelectListener.value) {
                        Image(
                            painter = painterResource(id = R.drawable.filter_alt),
                            contentDescription = "Filter Icon",
                            modifier = Modifier.clickable {
                                selectedFilter.value = true
                            }
                        )
                    } else {
                        // Mark and cancel actions while selecting
                        Column(
                            modifier = Modifier.align(Alignment.Top)
                        ) {
                            // An empty selection sets an error message, which opens the error
                            // sheet instead of the confirmation sheet.
                            TextButton(
                                onClick = {
                                     if (selectedMark.value.isEmpty()){
                                         error.value = "Please Selected Activity To Mark"
                                     }else  selectOption.value = true
                                }
                            ) {
                                Text(
                                    "Mark as Done", maxLines = 1,
                                    style = SmartDashboardStyle().blueTextRegular,
                                    textAlign = TextAlign.Center,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(8.dp)
                                )
                            }
                            // Leaves selection mode and unchecks Select All. The header then shows
                            // the filter icon again.
                            TextButton(
                                onClick = {
                                    mainSelectListener.value = false
                                    selectedActivityOption.value = false
                                },
                                modifier = Modifier.offset(y = -20.dp)
                            ) {
                                Text(
                                    "Cancel",
                                    maxLines = 1,
                                    style = SmartDashboardStyle().blackS,
                                    textAlign = TextAlign.Center,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(8.dp)
                                )
                            }
                        }
                    }

                }
            }
        }
    }

}
