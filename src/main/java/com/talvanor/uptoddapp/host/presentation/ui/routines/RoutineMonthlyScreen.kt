/*
 * Shows the monthly routines tab. Users can filter the list, select routines in bulk and mark them
 * as done. Two keyed view models carry the shared state: FilterViewModel supplies the filtered
 * list, and MarkedRoutineViewModel holds the already-marked IDs, the current selection and the
 * mark-request responses. While this page is the current pager page, two effects run: one seeds
 * marks and progress and watches for request errors, and the other tracks scroll direction to fade
 * the header. Confirming a mark updates progress, updates the routine objects in place and pushes
 * the list back into the filter view model.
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.filter.ContentFilter
import com.talvanor.uptoddapp.host.domain.model.routines.MONTHLY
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

@Composable
fun RoutineMonthlyScreen(
    routinesViewModel: RoutinesViewModel,
    montly: List<DoAndDont>,
    progress: MONTHLY,
    pageNumber: Int,
    currentPage: Int,
    onItemClicked: (Routine) -> Unit
) {

    // A viewModel call with a key returns the instance stored under that key in the current
    // ViewModelStoreOwner, so any other call with the same key gets this same object.
    val filterViewModel: FilterViewModel = viewModel(key = "MONTHLY_VIEW_MODEL")
    val markRoutinesViewModel: MarkedRoutineViewModel = viewModel(key = "MONTHLY_VIEW_FILTER")

    // Set only in onConfirm, when marking brings completed up to total, and cleared when the
    // success sheet is dismissed.
    var routineSuccess by remember { mutableStateOf(false) }
    val activityMark by markRoutinesViewModel.activityMark.collectAsState()
    val selectedID by markRoutinesViewModel.selectedMark.collectAsState()
    val filterList by filterViewModel.filteredItemsSubCategories.collectAsState()
    // The remember call has no key, so a later progress argument is ignored; onConfirm changes
    // completed on this same object, which is the caller's MONTHLY, without reassigning the state.
    var montlyProgress by remember { mutableStateOf(progress) }
    var selectedFilter by remember { mutableStateOf(false) }
    val dateFilters by filterViewModel.triggerFilter.collectAsState()
    // Selection mode flag; rememberSaveable keeps it across configuration changes, and the raw
    // state object is handed to the item content so that content can also read and write it.
    val mainSelectListenerState = rememberSaveable { mutableStateOf(false) }
    var mainSelectListener by mainSelectListenerState
    var selectedActivityOption by rememberSaveable { mutableStateOf(false) }
    // The state object is passed to the item content as well, so either side can open the confirm
    // sheet.
    val selectOptionState = remember { mutableStateOf(false) }
    var selectOption by selectOptionState
    // The list starts at the first item with zero offset, and the scroll tracker below reads this
    // same state.
    val lazyState = rememberLazyListState(0, 0)
    var previousIndex by remember { mutableStateOf(0) }
    var previousScrollOffset by remember { mutableStateOf(0) }
    var scrollDirection by remember { mutableStateOf(ScrollPosition.IDLE) }

    // The header fades to 0 over 500 ms while the list scrolls down and returns to 1 on TOP or
    // IDLE.
    val alpha by animateFloatAsState(
        targetValue = if (scrollDirection == ScrollPosition.BOTTOM) 0f else 1.0f,
        animationSpec = tween(
            durationMillis = 500,
            delayMillis = 0,
            easing = FastOutSlowInEasing,
        ), label = "Item_Collected"
    )
    // Recomputed on every recomposition from the categories found in montly.
    val listFilter =
        ContentFilter.Companion.RoutinesFilter.getListFilter(routinesViewModel.getCategory(montly))

    // Visible only while selectedFilter is true; applying, removing and dismissing all set it back
    // to false.
    FilterQuestionBottomSheet(
        tab = listFilter,
        selectedFilter = dateFilters,
        removeFilter = {
            filterViewModel.clearFilter()
            selectedFilter = false
        },
        apply = {
            filterViewModel.applyFilter(it)
            selectedFilter = false
        },
        showBottomSheet = selectedFilter,
        onDismiss = {
            selectedFilter = false
        }
    )

    var errorMessage by remember { mutableStateOf("") }
    // The effects below run only while this page is the current one. When the page changes they
    // leave composition and are cancelled, and they start again when the user comes back.
    if (pageNumber == currentPage) {

        // Keyed on Unit, so this runs once each time the block enters composition. The final
        // collectLatest keeps the coroutine collecting markResponse until the page leaves
        // composition, and a failed mark request opens the error sheet.
        LaunchedEffect(Unit) {
            setLogCat(
                "TAG_ROUTINES_COMPLETED",
                "Montly -> TAG_ROUTINES ${activityMark.toString()}"
            )


            // Marks are seeded only when none are held yet, so coming back to the page keeps marks
            // already recorded in the view model.
            if (activityMark.isEmpty()) {
                markRoutinesViewModel.setAllMark(routinesViewModel.markedIDs(montly))
            }
            // Reports this tab's completed and total counts to the shared routines view model.
            routinesViewModel.addProgress(montlyProgress.completed, montlyProgress.total)
            filterViewModel.setRoutines(montly)

            markRoutinesViewModel.markResponse.collectLatest {
                if (it is ApiResponseWrapper.Error) errorMessage = getErrorText(it.data, it.exception)
            }
        }

        // lazyState is remembered, so this key stays the same and the collector restarts only when
        // the page comes back.
        LaunchedEffect(lazyState) {

            // Emits whenever the index or the offset changes. For example, (3, 40) then (3, 90)
            // gives BOTTOM, and (3, 90) then (2, 500) gives TOP because the lower index wins
            // before the offset is compared.
            snapshotFlow { Pair(lazyState.firstVisibleItemIndex, lazyState.firstVisibleItemScrollOffset) }
                .collect { (currentIndex, currentScrollOffset) ->
                    scrollDirection = when {
                        currentIndex > previousIndex || (currentIndex == previousIndex && currentScrollOffset > previousScrollOffset) -> ScrollPosition.BOTTOM
                        currentIndex < previousIndex || (currentIndex == previousIndex && currentScrollOffset < previousScrollOffset) -> ScrollPosition.TOP
                        else -> ScrollPosition.IDLE
                    }

                    // Each new pair is compared with the one just before it, not with where the
                    // scroll started.
                    previousIndex = currentIndex
                    previousScrollOffset = currentScrollOffset
                }

        }
    }


        // The success sheet is shown only after a confirm makes completed equal total.
        if (routineSuccess) {
           ActivitySuccessBottomSheet(
               true,
               "Congratulations!",
               "You completed Monthly's Plan",
               onDismiss = {
                   routineSuccess = false
               }
           )
        }


        // onConfirm first sends the mark request and leaves selection mode, then works out
        // progress, updates the routines and refreshes the filter data. It reads selectedID and
        // activityMark as they were in the composition that built this lambda.
        OptionSelectionBottomSheet(
            showBottomSheet = selectOption,
            text = "Do you want to mark these Routines as Done?",
            confirmText = "Yes",
            cancelText = "Go, Back",
            onCanceled = {
                selectOption = false
            },
            onConfirm = {
                markRoutinesViewModel.setMarkMarkedApi()
                mainSelectListener = false
                selectedActivityOption = false
                montlyProgress.completed = montlyProgress.completed + (selectedID.count {
                    // Only newly selected IDs are counted. With completed 4, total 10, selection
                    // {7, 8, 9} and 8 already marked, completed becomes 6.
                    !activityMark.contains(it)
                })
                routinesViewModel.addProgress(montlyProgress.completed, montlyProgress.total)

                montly.forEach { part ->
                    part.list.forEach { routine ->
                        if (selectedID.contains(routine.id)) {
                            // Changes the shared routine objects in place; the setRoutines call
                            // after the loop makes the filtered list reflect the change.
                            routine.completed = 1
                        }
                    }
                }
                filterViewModel.setRoutines(montly)
                routineSuccess =
                    montlyProgress.completed == montlyProgress.total

                selectOption = false

            },
            onDismiss = {
                selectOption = false
            }
        )
        Column {
            // The error sheet appears whenever checkUserInput rejects errorMessage, and its click
            // resets the message.
            if (!checkUserInput((errorMessage))) {
                ErrorOccurredBottomSheet(
                    textString = errorMessage,
                    navController = null,
                    onclick = {
                        errorMessage = ""
                    }
                )
            }

            // The list and the header are stacked at the top-start of the same Box, so the header
            // overlays the first rows.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 8.dp), contentAlignment = Alignment.TopStart
            ) {
                LazyColumn(
                    modifier = Modifier.padding(start = 18.dp, end = 16.dp, top = 2.dp),
                    state = lazyState,
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {

                    // The leading gap keeps the first content from sitting under the overlaid
                    // header.
                    item {
                        Spacer(modifier = Modifier.height(36.dp))
                    }
                    item {
                        // A new RoutineMonthlyItemContent is built each time this item composes,
                        // and its invoke is called in place. rememberUpdatedState wraps the latest
                        // filter list, marks and selection so the content reads current values.
                        with(RoutineMonthlyItemContent(
                            rememberUpdatedState(filterList),
                            onItemClicked,
                            mainSelectListenerState,
                            rememberUpdatedState(activityMark),
                            rememberUpdatedState(selectedID),
                            markRoutinesViewModel,
                        selectOptionState
                        )) { invoke() }

                    }

                }
                // zIndex 1 draws the header above the list, and the white background hides rows
                // scrolling beneath it while alpha is above 0.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(alpha)
                        .background(Color.White)
                        .zIndex(1f), contentAlignment = Alignment.Center

                ) {
                    Row(
                        modifier = Modifier
                            .animateContentSize()
                            .padding(start = 8.dp, end = 18.dp, top = 30.dp, bottom = 0.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(
                            modifier = Modifier
                                .align(Alignment.Top),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The first toggle turns on selection mode. Checking selects every
                            // routine in montly, and unchecking passes an empty list.
                            Checkbox(
                                checked = selectedActivityOption,
                                onCheckedChange = {
                                    if (!mainSelectListener) mainSelectListener=true
                                    selectedActivityOption = !selectedActivityOption
                                    if (selectedActivityOption) {
                                        markRoutinesViewModel.addAllItemToSelected(montly)
                                    } else {
                                        markRoutinesViewModel.addAllItemToSelected(emptyList())

                                    }
                                },
                                colors = CheckboxDefaults.colors(
                                    checkedColor = blueButtonColor,
                                    checkmarkColor = Color.White
                                )
                            )
                            // The label follows the checkbox state, not the size of the selection.
                            Text(
                                text = if (!selectedActivityOption) "Select All" else "UnSelect All",
                                style = TextStyle(
                                    color = blackColor,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = mediumDmSans
                                )
                            )

                        }
                        // The filter icon shows outside selection mode; inside it, Mark and
                        // UnSelected take its place.
                        if (!mainSelectListener) {
                            Image(
                                painter = painterResource(R.drawable.filter_alt),
                                "Filter Icon",
                                modifier = Modifier.clickable {
                                    selectedFilter = true
                                })
                        } else {
                            Column (modifier = Modifier.align(Alignment.Top),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {

                                TextButton(
                                    onClick = {
                                    if (selectedID.isEmpty()) {
                                        errorMessage =  "Please Selected Activity To Mark"
                                    } else {
                                        selectOption = true
                                    }
                                }) {
                                    Text("Mark")
                                }

                                // The -20 dp offset pulls this button up close under Mark.
                                // Clicking it leaves selection mode and clears the Select All
                                // checkbox.
                                TextButton(modifier = Modifier.offset(y = -20.dp),
                                    onClick = {
                                        mainSelectListener = false
                                        selectedActivityOption = false
                                    }) {
                                    Text("UnSelected")
                                }
                            }
                        }
                    }
                }

            }

        }

}
