/*
 * Renders one page of a routines pager: a scrollable list of daily routines under a fading header
 * that offers Select All, filtering and bulk marking as done. When this page is the current one, a
 * one-time effect seeds marked ids, pushes progress to RoutinesViewModel and hands the routines to
 * FilterViewModel, then keeps collecting mark responses so failures reach the error sheet. A
 * second effect tracks scroll direction to fade the header. FilterViewModel's filtered output
 * feeds the item content, while marked and selected ids live in MarkedRoutineViewModel. Confirming
 * the option sheet sends the mark request, raises the completed count, flags the matching items as
 * completed and refreshes the filter data.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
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
import com.talvanor.uptoddapp.host.domain.model.routines.DAILY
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
fun RoutinesDailyScreen(
    routinesViewModel: RoutinesViewModel,
    daily: List<DoAndDont>,
    progress: DAILY,
    pageNumber: Int,
    currentPage: Int,
    onItemClicked: (Routine) -> Unit
) {
    // The keys make these instances separate from any differently keyed FilterViewModel or
    // MarkedRoutineViewModel in the same owner, so this page's filters and marks are not shared
    // with them.
    val filterViewModel: FilterViewModel = viewModel(key = "DAILY_KEY")
    val markRoutinesViewModel: MarkedRoutineViewModel = viewModel(key = "DAILY_VIEW_MODEL")

    // markIds are ids already marked done, while selectedIds are ids ticked in the current
    // selection; onConfirm counts only selected ids that are not yet in markIds.
    val markIds = markRoutinesViewModel.activityMark.collectAsState()

    val selectedIds = markRoutinesViewModel.selectedMark.collectAsState()

    val filterList = filterViewModel.filteredItemsSubCategories.collectAsState()
    // remember has no key, so this keeps the first DAILY object passed in; onConfirm changes its
    // completed field in place on that same object.
    val dailyProgress = remember { mutableStateOf(progress) }

    val selectedFilter = remember {
        mutableStateOf(false)
    }

    // These two flags use rememberSaveable and so survive saved-state restoration; selectOption
    // and routineSuccess use plain remember. mainSelectListener switches the header between the
    // filter icon and the Mark Done/Cancel buttons, and selectedActivityOption drives the Select
    // All checkbox.
    val mainSelectListener = rememberSaveable { mutableStateOf(false) }
    val selectedActivityOption = rememberSaveable { mutableStateOf(false) }
    val selectOption = remember { mutableStateOf(false) }
    val routineSuccess = remember { mutableStateOf(false) }


    val lazyState = rememberLazyListState()
    // Holds the last observed first-visible index and offset, so each scroll emission is compared
    // against the one before it.
    val previousIndex = remember { mutableStateOf(0) }
    val previousScrollOffset = remember { mutableStateOf(0) }
    val scrollDirection =
        remember {
            mutableStateOf(ScrollPosition.IDLE)
        }
    // The header fades to 0 only while the list moves toward the bottom; TOP and IDLE both show
    // it, animated over 500 ms.
    val targetAlpha =
        if (scrollDirection.value == ScrollPosition.BOTTOM) 0f else 1f

    val collectedAlpha = animateFloatAsState(
        targetValue = targetAlpha,
        animationSpec = tween(
            durationMillis = 500, easing = FastOutSlowInEasing
        ), label = "Item_Collected"
    )

    // Filter tabs are built from the categories found in today's routines.
    val listFilter = ContentFilter.Companion.RoutinesFilter.getListFilter(
        routinesViewModel.getCategory(daily)
    )

    val dateFilters = filterViewModel.triggerFilter.collectAsState().value

    // Failed mark responses and the empty-selection check both write here, and the error sheet
    // reads it.
    val errorMessage = remember { mutableStateOf("") }
    // The sheet is open while selectedFilter is true, and applying, removing or dismissing all
    // close it.
    FilterQuestionBottomSheet(
        tab = listFilter,
        selectedFilter = dateFilters,
        removeFilter = {
            filterViewModel.clearFilter()
            selectedFilter.value = false
        },
        apply = {
            filterViewModel.applyFilter(it)
            selectedFilter.value = false
        },
        showBottomSheet = selectedFilter.value,
        onDismiss = { selectedFilter.value = false })
    // Both effects exist only while this page is current; leaving the page cancels them, and
    // returning starts them again from scratch.
    if (currentPage == pageNumber) {
        LaunchedEffect(Unit) {
            setLogCat("TAG_ROUTINES_COMPLETED", "TAG_ROUTINES ${markIds.value}")
            // Marks are seeded from the list only when the view model holds none, so marks
            // recorded by earlier confirmations are not replaced.
            if (markIds.value.isEmpty()) markRoutinesViewModel.setAllMark(routinesViewModel.markedIDs(daily))
            routinesViewModel.addProgress(dailyProgress.value.completed, dailyProgress.value.total)
            filterViewModel.setRoutines(daily)
            // Keeps the effect alive by collecting markResponse for as long as this page stays
            // current, and shows a failed mark request in the error sheet. Anything after this
            // line would not run while collection continues.
            markRoutinesViewModel.markResponse.collectLatest {
                if (it is ApiResponseWrapper.Error) errorMessage.value = getErrorText(it.data, it.exception)
            }
        }
        // snapshotFlow emits whenever the index, the offset or the end flag changes. reachedEnd
        // holds when first index plus visible count reaches the total; for example, first index 1
        // with 1 visible item of 2 gives 2 >= 2.
        LaunchedEffect(lazyState) {
            snapshotFlow {
                Triple(
                    lazyState.firstVisibleItemIndex,
                    lazyState.firstVisibleItemScrollOffset,
                    lazyState.firstVisibleItemIndex + lazyState.layoutInfo.visibleItemsInfo.size >=
                        lazyState.layoutInfo.totalItemsCount
                )
            }.collect { (currentIndex, currentOffset, reachedEnd) ->
                scrollDirection.value = if (currentIndex > previousIndex.value) {
                    ScrollPosition.BOTTOM
                } else if (currentIndex < previousIndex.value) {
                    ScrollPosition.TOP
                } else if (currentIndex == 0 && currentOffset == 0) {
                    ScrollPosition.IDLE
                } else if (reachedEnd && currentOffset >= previousScrollOffset.value) {
                    ScrollPosition.BOTTOM
                } else if (currentOffset > previousScrollOffset.value) {
                    ScrollPosition.BOTTOM
                } else if (currentOffset < previousScrollOffset.value) {
                    ScrollPosition.TOP
                } else {
                    ScrollPosition.IDLE
                }

                // These are stored only after the comparison, so the next emission is measured
                // against this one.
                previousIndex.value = currentIndex
                previousScrollOffset.value = currentOffset
            }
        }
    }

    // Opened by onConfirm once completed equals total; dismissing it clears the flag.
    if(routineSuccess.value)
        ActivitySuccessBottomSheet(
            show = true,
            title = "Congratulations!",
            "You completed Today's Routine."
        ) {
            routineSuccess.value = false
        }

    // Sends the request, leaves selection mode and then adds only newly selected ids. For example,
    // completed 3 with selection {a, b, c} and markIds {a} gives 5.
    val onConfirm = {
        markRoutinesViewModel.setMarkMarkedApi()
        mainSelectListener.value = false
        selectedActivityOption.value = false
        dailyProgress.value.completed = dailyProgress.value.completed + selectedIds.value.sumOf {
            if (it !in markIds.value) {
                1
            } else 0
        }
        routinesViewModel.addProgress(dailyProgress.value.completed, dailyProgress.value.total)
        daily.forEach { doAndDont ->
            doAndDont.list.forEach {
                if (it.id in selectedIds.value) {
                    it.completed = 1
                }
            }
        }
        filterViewModel.setRoutines(daily)
        routineSuccess.value = dailyProgress.value.completed == dailyProgress.value.total
        selectOption.value = false
    }
    // Cancel and dismiss only close the sheet and leave the selection as it is; only Yes runs
    // onConfirm.
    OptionSelectionBottomSheet(
        selectOption.value,
        "Do you want to mark these Routines as Done?",
        onDismiss = { selectOption.value = false },
        onConfirm = onConfirm,
        onCanceled = { selectOption.value = false },
        confirmText = "Yes",
        cancelText = "Go, Back"
    )
    Column {
        // Dismissing resets the message, so the sheet goes away until a new error is written.
        if (!errorMessage.value.checkUserInput()) {
            ErrorOccurredBottomSheet(errorMessage.value, null) {
                errorMessage.value = ""
            }
        }
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(top = 8.dp), contentAlignment = Alignment.TopStart) {
            // The list and the header share this Box and overlap; the 35 dp spacer item keeps the
            // first routine below the header at rest.
            LazyColumn(
                modifier = Modifier.padding(start = 18.dp, top = 2.dp, end = 16.dp),
                state = lazyState,
                reverseLayout = false,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                item {
                    Spacer(modifier = Modifier.height(35.dp))
                }
                // The whole filtered list renders inside this single lazy item, so the LazyColumn
                // holds just two items, and scroll tracking measures that one tall item.
                item {
                    with(RoutinesDailyScreenItemContent(
                        filterList,
                        onItemClicked,
                        mainSelectListener,
                        markIds,
                        selectedIds,
                        markRoutinesViewModel,
                        selectOption
                    )) { Content() }
                }
            }
            // zIndex and a white background draw the header over the list, and alpha fades it in
            // and out.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(collectedAlpha.value)
                    .background(Color.White)
                    .zIndex(1f), contentAlignment = Alignment.Center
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
                        modifier = Modifier.align(Alignment.Top),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Any toggle turns on selection mode. Checking selects every item in
                        // daily, and unchecking passes an empty list to clear the selection.
                        Checkbox(
                            modifier = Modifier,
                            colors = CheckboxDefaults.colors(
                                checkedColor = blueButtonColor,
                                checkmarkColor = Color.White
                            ),
                            checked = selectedActivityOption.value,
                            onCheckedChange = {
                                if (!mainSelectListener.value) {
                                    mainSelectListener.value = true
                                }
                                selectedActivityOption.value = !selectedActivityOption.value
                                if (selectedActivityOption.value) {
                                    markRoutinesViewModel.addAllItemToSelected(daily)
                                } else {
                                    markRoutinesViewModel.addAllItemToSelected(emptyList())
                                }
                            })
                        Text(
                            "Select All",
                            style = TextStyle(
                                color = blackColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = mediumDmSans
                            )
                        )
                    }
                    // The filter icon shows only outside selection mode.
                    if (!mainSelectListener.value)
                        Image(
                            painter = painterResource(id = R.drawable.filter_alt),
                            contentDescription = "Filter Icon",
                            modifier = Modifier.clickable(onClick = {
                                selectedFilter.value = true
                            })
                        )
                    else {
                        Column(modifier = Modifier.align(Alignment.Top)) {
                            TextButton(
                                content = {
                                    Text("Mark Done")
                                },
                                onClick = {
                                    if (selectedIds.value.isEmpty()) errorMessage.value =
                                        "Please Selected Activity To Mark"
                                    else
                                        selectOption.value = true
                                }
                            )
                            // Leaves selection mode and unticks Select All; the offset pulls this
                            // button up under Mark Done.
                            TextButton(
                                modifier = Modifier.offset(y = (-20).dp),
                                onClick = {
                                    mainSelectListener.value = false
                                    selectedActivityOption.value = false
                                },
                                content = {
                                    Text("Cancel")
                                }
                            )
                        }
                    }

                }
            }
        }
    }
}
