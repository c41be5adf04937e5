/*
 * Shows one page of weekly routines as a list of picture, title and tick rows, under a header that
 * holds a select-all box and either a filter icon or Mark and Cancel buttons. The rows come from
 * the filter view model's filtered list, which this screen fills from `weekly` and refills after
 * each confirmed mark. While the page is current, one effect seeds the marked ids, pushes progress
 * to `routinesViewModel` and watches mark responses for errors, and a second effect tracks scroll
 * direction to fade the header. Marking runs from selection through a confirm sheet to the mark
 * call, a local progress update and, once completed equals total, a success sheet.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import com.talvanor.uptoddapp.R
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.domain.model.filter.ContentFilter
import com.talvanor.uptoddapp.host.domain.model.routines.Routine
import com.talvanor.uptoddapp.host.domain.model.routines.WEEKLY
import com.talvanor.uptoddapp.host.domain.model.routines.doandont.DoAndDont
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.FilterQuestionBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.OptionSelectionBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ActivitySuccessBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.presentation.theme.BlueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.BlackColor
import com.talvanor.uptoddapp.host.presentation.theme.MediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.routines.viewmodel.MarkedRoutineViewModel
import com.talvanor.uptoddapp.host.presentation.ui.routines.viewmodel.RoutinesViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition
import kotlinx.coroutines.flow.collectLatest

/**
 * `weekly` is the page's data and is changed in place when routines are marked. `progress` carries
 * the completed and total counts. The effects run only while `pageNumber` equals `currentPage`,
 * and `onItemClicked` receives the routine of a tapped row.
 */
@Composable
fun RoutinesWeeklyScreen(
    routinesViewModel: RoutinesViewModel,
    weekly: List<DoAndDont>,
    progress: WEEKLY,
    pageNumber: Int,
    currentPage: Int,
    onItemClicked: (routine: Routine) -> Unit,
) {
    // The key keeps this filter view model apart from instances requested under other keys in the
    // same store owner, so its filter state belongs to this page.
    val filterViewModel = viewModel<FilterViewModel>(key = "WEEKLY_VIEW_MODEL")

    // Holds two id sets: `activityMark` for routines already done and `selectedMark` for the
    // current selection. The rows and the confirm handler compare the two.
    val markRoutinesViewModel: MarkedRoutineViewModel = viewModel(key = "WEEKLY_VIEW_FILTER")
    val activityMarks = markRoutinesViewModel.activityMark.collectAsState()
    val selectIds = markRoutinesViewModel.selectedMark.collectAsState()
    val filterSubCategory = filterViewModel.filteredItemsSubCategories.collectAsState()

    // Wraps the first `progress` object without a key, so a new `progress` passed on a later
    // recomposition is not picked up. The confirm handler adds to its `completed` field in place,
    // which changes the caller's object as well.
    val filterRoutineProgress = remember { mutableStateOf(progress) }

    // Controls whether the filter sheet is shown. The filter icon sets it, and clearing, applying
    // or dismissing the sheet resets it.
    val selectedDateFilter = remember { mutableStateOf(false) }
    val filter = filterViewModel.triggerFilter.collectAsState()

    // Turns on selection mode, which shows row checkboxes and swaps the filter icon for Mark and
    // Cancel. It is saveable so the mode survives a configuration change.
    val selectAllListener = rememberSaveable { mutableStateOf(false) }
    val selectAll = rememberSaveable { mutableStateOf(false) }
    // Controls whether the confirm sheet is shown. Row checkboxes, the Mark button and the tick
    // handler can set it.
    val selectOption = remember { mutableStateOf(false) }

    // Rebuilt on every recomposition from the categories found in `weekly`, giving the filter
    // sheet its tabs.
    val subCategories = ContentFilter.Companion.RoutinesFilter.getListFilter(routinesViewModel.getCategory(weekly))

    FilterQuestionBottomSheet(
        tab = subCategories,
        selectedFilter = filter.value,
        removeFilter = {
            filterViewModel.clearFilter()
            selectedDateFilter.value = false
        },
        apply = {
            filterViewModel.applyFilter(it)
            selectedDateFilter.value = false
        },
        showBottomSheet = selectedDateFilter.value,
        onDismiss = {
            selectedDateFilter.value = false
        },
    )

    // Holds the text for the error sheet, coming either from a failed mark response or from the
    // Mark button with nothing selected. Dismissing the sheet sets it back to an empty string.
    val errorDialog = remember { mutableStateOf("") }
    // Set by the confirm handler when the completed count reaches the total, and it stays set
    // until the success sheet is dismissed.
    val rightAnswerMark = remember { mutableStateOf(false) }
    val state = rememberLazyListState()
    val previousIndex = remember { mutableStateOf(0) }
    val previousOffset = remember { mutableStateOf(0) }
    val scrollPosition = remember { mutableStateOf(ScrollPosition.IDLE) }
    // Fades the header to 0 over 500 ms while the list scrolls down and back to 1 otherwise. IDLE,
    // the starting value, therefore shows the header.
    val itemCollectedAlpha by animateFloatAsState(
        targetValue = if (scrollPosition.value == ScrollPosition.BOTTOM) 0f else 1f,
        animationSpec = tween(
            durationMillis = 500,
            easing = FastOutSlowInEasing,
        ),
        label = "Item_Collected"
    )

    // Both effects live inside this branch, so leaving the current page cancels them. Coming back
    // starts them again with fresh keys.
    if (pageNumber == currentPage) {
        LaunchedEffect(Unit) {
            setLogCat("TAG_ROUTINES_COMPLETED", "TAG_ROUTINES WEEKLY ${activityMarks.value}")

            // Seeds the marked ids only when none are held yet, so a later visit keeps the marks
            // already added by earlier confirms.
            if (activityMarks.value.isEmpty()) {
                markRoutinesViewModel.setAllMark(routinesViewModel.markedIDs(daily = weekly))
            }

            routinesViewModel.addProgress(
                complete = filterRoutineProgress.value.completed,
                total = filterRoutineProgress.value.total,
            )
            // Gives the filter view model the full weekly list, from which
            // `filteredItemsSubCategories` and the rows are derived.
            filterViewModel.setRoutines(weekly)
            // This collector never returns, so it keeps the effect alive while the page is
            // current; anything placed after it would not run. A failed mark request opens the
            // error sheet.
            markRoutinesViewModel.markResponse.collectLatest {
                if (it is ApiResponseWrapper.Error) errorDialog.value = getErrorText(it.data, it.exception)
            }
        }

        // Keyed on the list state, so it starts once each time the branch is entered and keeps
        // collecting until the page stops being current.
        LaunchedEffect(state) {
            snapshotFlow {
                state.firstVisibleItemIndex to state.firstVisibleItemScrollOffset
            }.collect { (index, offset) ->
                // hide the header while scrolling down, show it again while scrolling up
                if (index > previousIndex.value || (index == previousIndex.value && offset > previousOffset.value)) {
                    // For example, going from index 3 offset 40 to index 3 offset 60 counts as
                    // scrolling down. When both the index and the offset stay the same, the
                    // position keeps its last value.
                    scrollPosition.value = ScrollPosition.BOTTOM
                } else if (index < previousIndex.value || offset < previousOffset.value) {
                    scrollPosition.value = ScrollPosition.TOP
                }
                // Stored after the comparison so the next emission is measured against this one.
                // The first emission is compared against index 0 and offset 0.
                previousIndex.value = index
                previousOffset.value = offset
            }
        }
    }
    // On confirm, the handler sends the mark request, leaves selection mode and adds only the
    // newly selected ids to `completed`. With selected {1,2,3} and marked {2}, `completed` grows
    // by 2. It then ticks those items in `weekly`, republishes the list and checks for a finished
    // plan.
    OptionSelectionBottomSheet(
        text = "Do you want to mark these Routines as Done?",
        confirmText = "Yes",
        cancelText = "Go, Back",
        showBottomSheet = selectOption.value,
        onDismiss = { selectOption.value = false },
        onConfirm = {
            markRoutinesViewModel.setMarkMarkedApi()
            selectAllListener.value = false
            selectAll.value = false
            filterRoutineProgress.value.completed +=
                selectIds.value.filterNot { activityMarks.value.contains(it) }
                    .size
            routinesViewModel.addProgress(
                complete = filterRoutineProgress.value.completed,
                total = filterRoutineProgress.value.total
            )
            weekly.onEach {
                it.list.onEach { item ->
                    if (selectIds.value.contains(item.id)) {
                        // Changes the shared item objects in place. This is why `setRoutines` is
                        // called again right after, so the filtered rows are rebuilt from the
                        // changed list.
                        item.completed = 1
                    }
                }
            }
            filterViewModel.setRoutines(weekly)
            rightAnswerMark.value = filterRoutineProgress.value.completed == filterRoutineProgress.value.total
            selectOption.value = false
        },
        onCanceled = { selectOption.value = false }
    )
    // The sheet is composed only while the flag is set, so dismissing it removes the sheet
    // entirely.
    if (rightAnswerMark.value) {
        ActivitySuccessBottomSheet(
            show = true,
            title = "Congratulations!",
            desc = "You completed Weekly's Plan",
            onDismiss = {
                rightAnswerMark.value = false
            }
        )
    }

    Column(modifier = Modifier) {
        //region Error Dialog
        if (!checkUserInput(string = errorDialog.value)) {
            // The error text is passed straight through, and dismissing the sheet clears
            // `errorDialog`.
            ErrorOccurredBottomSheet(
                errorDialog.value,
                null,
                onclick = {
                    errorDialog.value = ""
                }
            )
        }
        //endregion

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 8.dp)
        ) {

            // Shares its parent Box with the header, which is composed after it and raised by
            // zIndex, so the header is drawn over the top of the list.
            LazyColumn(
                modifier = Modifier.padding(start = 18.dp, top = 2.dp, end = 16.dp),
                state = state,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {

                item {
                    // A blank first item that, together with the 16 dp spacing, reserves room at
                    // the top of the list.
                    Text(text = "")
                }

                // All rows sit inside one lazy item, so the whole list is composed together
                // instead of row by row.
                item {
                    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        // Only `DoAndDont` entries of the filtered list are drawn, and each entry
                        // is expanded into one row per routine.
                        filterSubCategory.value.filterIsInstance<DoAndDont>().forEach { doAndDont ->
                            doAndDont.list.forEach { routine ->
                                val isMarked = activityMarks.value.contains(routine.id)
                                // Tapping anywhere on the row except the tick hands the routine to
                                // `onItemClicked`, because the tick has its own click handler.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable { onItemClicked(routine) },
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Row checkboxes exist only in selection mode.
                                    if (selectAllListener.value) {
                                        // Shows as checked when the routine is already marked or
                                        // is selected, and is disabled once marked. Changing it
                                        // adds this row's whole group to the selection and opens
                                        // the confirm sheet at once.
                                        Checkbox(
                                            checked = isMarked || selectIds.value.contains(routine.id),
                                            enabled = !isMarked,
                                            onCheckedChange = {
                                                markRoutinesViewModel.addAllItemToSelected(listOf(doAndDont))
                                                selectOption.value = true
                                            }
                                        )
                                    }
                                    // The row shows the routine as the other pages do: its
                                    // picture, its title and the tick that marks it done.
                                    ImageView(
                                        modifier = Modifier.weight(0.5f).aspectRatio(1f).clip(RoundedCornerShape(8.dp)),
                                        image = routine.s3Image,
                                        contentScale = ContentScale.Crop,
                                        contentDescription = "image description"
                                    )
                                    // The weights are 0.5, 1 and 0.1, a total of 1.6, so the title
                                    // takes 62.5% of the width left after any checkbox, the image
                                    // 31.25% and the tick 6.25%.
                                    Text(
                                        modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                                        text = routine.title,
                                        maxLines = 2,
                                        overflow = TextOverflow.Ellipsis,
                                        style = TextStyle(color = BlackColor, fontSize = 16.sp, fontFamily = MediumDmSans, fontWeight = FontWeight(500))
                                    )
                                    // The icon changes with `isMarked`. Its click handler is built
                                    // by `RoutineSelectAction` from the routine, the mark view
                                    // model, the marked ids and the confirm-sheet flag.
                                    Image(
                                        modifier = Modifier.weight(0.1f).clickable(onClick = RoutineSelectAction(routine, markRoutinesViewModel, activityMarks, selectOption)),
                                        painter = painterResource(id = if (isMarked) R.drawable.check_circle_tick else R.drawable.check_circle),
                                        contentDescription = "Tick Picker"
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // The white background keeps rows from showing through the header while it is visible,
            // and its alpha follows `itemCollectedAlpha`.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(itemCollectedAlpha)
                    .background(color = Color.White)
                    .zIndex(1f),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier
                        .animateContentSize()
                        .padding(start = 8.dp, top = 30.dp, end = 18.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    //region Select All CheckBox
                    Row(
                        modifier = Modifier.align(Alignment.Top),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The first tap also switches on selection mode. Each tap flips
                        // `selectAll`, then either selects every routine in `weekly` or clears the
                        // selection by passing an empty list.
                        Checkbox(
                            checked = selectAll.value,
                            onCheckedChange = {
                                if (!selectAllListener.value) {
                                    selectAllListener.value = true
                                }
                                selectAll.value = !selectAll.value
                                if (selectAll.value) {
                                    markRoutinesViewModel.addAllItemToSelected(weekly)
                                } else {
                                    markRoutinesViewModel.addAllItemToSelected(emptyList())
                                }
                            },
                            colors = CheckboxDefaults.colors(
                                checkedColor = BlueButtonColor,
                                checkmarkColor = Color.White
                            )
                        )

                        Text(
                            text = "Select All",
                            style = TextStyle(
                                color = BlackColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = MediumDmSans
                            )
                        )
                    }
                    //endregion

                    if (!selectAllListener.value) {
                        //region Filter Icon
                        Image(
                            painter = painterResource(id = R.drawable.filter_alt),
                            contentDescription = "Filter Icon",
                            modifier = Modifier
                                .clickable {
                                    // The filter icon shows only outside selection mode, and
                                    // tapping it opens the filter sheet.
                                    selectedDateFilter.value = true
                                }
                        )
                        //endregion
                    } else {
                        Column(modifier = Modifier.align(Alignment.Top)) {
                            TextButton(
                                onClick = {
                                    if (selectIds.value.isNotEmpty()) {
                                        // The confirm sheet opens only when at least one id is
                                        // selected. Otherwise the hint text goes to the error
                                        // sheet.
                                        selectOption.value = true
                                    } else {
                                        errorDialog.value = "Please Selected Activity To Mark"
                                    }
                                }
                            ) {
                                Text(
                                    text = "Mark",
                                )
                            }

                            // Cancel leaves selection mode and unticks select-all, but the view
                            // model's selection is not cleared. Entering selection mode again
                            // still shows those ids as checked.
                            TextButton(
                                onClick = {
                                    selectAllListener.value = false
                                    selectAll.value = false
                                },
                                modifier = Modifier.offset(y = (-20).dp)
                            ) {
                                Text(text = "Cancel")
                            }
                        }

                    }
                }
            }
        }
    }

}
