/*
 * Shows a modal filter sheet with one tab and one pager page for each ContentFilter, and keeps the
 * chosen DateFilter values in a local state list. That list is filled once from selectedFilter
 * when the composable first enters composition. It is then passed to the page, remove and apply
 * helpers, and both footer labels show its size. Dismissing the sheet removes entries that are not
 * in selectedFilter before calling onDismiss. Visibility is set only by the caller's
 * showBottomSheet; nothing here changes it.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.filter.ContentFilter
import com.talvanor.uptoddapp.host.domain.model.filter.DateFilter
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.horizontalDropDown
import com.talvanor.uptoddapp.host.presentation.theme.lineColorLine
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor

@Composable
fun FilterQuestionBottomSheet(
    tab: List<ContentFilter> = listOf(),
    selectedFilter: List<DateFilter> = listOf(),
    removeFilter: () -> Unit = {},
    apply: (List<DateFilter>) -> Unit = {},
    showBottomSheet: Boolean,
    onDismiss: () -> Unit,
) {
    // A snapshot-state list, so adding or removing entries recomposes the footer counts. It is one
    // shared instance, remembered across recompositions, that the page, remove and apply helpers
    // all work on.
    val pageSelection = remember { mutableStateListOf<DateFilter>() }
    // Starts at zero and is passed, with density, to every page. All pages share this one height
    // value.
    val minHeight = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    // The count lambda reads tab.size on each call, so the page count follows the current list.
    // The pager is only composed when tab is non-empty.
    val pagerState = rememberPagerState(pageCount = { tab.size })
    val coroutineScope = rememberCoroutineScope()
    // Opens straight to the fully expanded position, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Runs once each time this composable enters composition. The list is seeded only from the
    // selectedFilter passed at that moment, and later values are not copied in.
    LaunchedEffect(Unit) {
        pageSelection.addAll(selectedFilter)
    }

    // When this is false only the sheet leaves composition. pageSelection is remembered outside
    // it, so its contents remain for the next time the sheet opens.
    if (showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = {
                // Drop selections made in this session that were never applied
                pageSelection.removeAll(pageSelection.filter {
                    // Only additions are undone. Example: selectedFilter [A] and pageSelection [A,
                    // B] leave [A]. An entry of selectedFilter that was already removed from the
                    // list stays removed. The matches are collected into a separate list first, so
                    // removeAll does not change the list while it is being filtered.
                    !selectedFilter.contains(it)
                })
                onDismiss()
            },
            content = {
                Text(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    text = "Filters",
                    style = TextStyle(
                        color = blackColor,
                        fontFamily = mediumDmSans,
                        fontSize = 20.sp,
                        fontWeight = FontWeight(500),
                    )
                )

                HorizontalDivider(
                    modifier = Modifier.padding(start = 24.dp, top = 11.dp, end = 24.dp, bottom = 24.dp),
                    thickness = 1.dp,
                    color = lineColorLine
                )


                if (tab.isNotEmpty()) {
                    // The selected tab follows pagerState.currentPage, so swiping the pager moves
                    // the highlight. The tabs get the coroutine scope, and the indicator reads the
                    // same pager state.
                    ScrollableTabRow(
                        selectedTabIndex = pagerState.currentPage,
                        modifier = Modifier.background(Color.White)
                            .padding(horizontal = 24.dp),
                        containerColor = Color.White,
                        edgePadding = 0.dp,
                        indicator = {
                            FilterQuestionBottomSheetIndicator(pagerState, it)
                        },
                        divider = {},
                        tabs = {
                            FilterQuestionBottomSheetTabs(tab, pagerState, coroutineScope)
                        }
                    )

                    // wrapContentHeight lets the sheet take the height of the page content. Each
                    // page gets the whole tab list plus its own index.
                    HorizontalPager(
                        modifier = Modifier.wrapContentHeight(),
                        state = pagerState,
                    ) { page ->
                        FilterQuestionBottomSheetPage(tab, page, density, minHeight, pageSelection)
                    }
                }

                HorizontalDivider(
                    modifier = Modifier.padding(start = 24.dp, top = 11.dp, end = 24.dp, bottom = 0.dp),
                    thickness = 1.dp,
                    color = lineColorLine
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .background(Color.White)
                            .clickable(onClick = remember(removeFilter) {
                                // The helper's result becomes the click handler. It is rebuilt
                                // only when removeFilter changes, which works because
                                // pageSelection is always the same remembered instance.
                                FilterQuestionBottomSheetRemove(pageSelection, removeFilter)
                            }),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Reading pageSelection.size here recomposes the label on every change.
                        // Example: two entries show "Remove Filter(2)".
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 18.dp, top = 23.dp, end = 32.dp, bottom = 23.dp),
                            text = "Remove Filter(${pageSelection.size})",
                            style = TextStyle(
                                color = textFieldBorderColor,
                                textAlign = TextAlign.Center,
                                fontFamily = mediumDmSans,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(500),
                            )
                        )
                    }
                    // A short divider centred vertically between the two equal-weight footer
                    // boxes.
                    VerticalDivider(
                        modifier = Modifier
                            .width(1.dp)
                            .height(20.dp)
                            .align(Alignment.CenterVertically),
                        color = horizontalDropDown,
                    )
                    // Takes the same weight of 1 as the remove box, so the two buttons split the
                    // width evenly, less the 1.dp divider.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .background(Color.White)
                            .clickable(onClick = remember(apply) {
                                // Built the same way as the remove handler, here keyed on apply.
                                // It receives the shared list at the moment of the click, not a
                                // copy made earlier.
                                FilterQuestionBottomSheetApply(apply, pageSelection)
                            }),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 32.dp, top = 23.dp, end = 18.dp, bottom = 23.dp),
                            text = "Apply Filter(${pageSelection.size})",
                            style = TextStyle(
                                textAlign = TextAlign.Center,
                                fontFamily = boldDmSans,
                                color = blueButtonColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(700),
                            )
                        )
                    }
                }
                Spacer(Modifier.height(24.dp))
            },
            sheetState = sheetState,
            containerColor = Color.White,
            dragHandle = {},
        )
    }

}

/**
 * Uses the default empty tab list, so the preview shows only the title, the dividers and a footer
 * with both counts at 0.
 */
@Preview
@Composable
private fun FilterQuestionBottomSheet() {
    TalvaNorTheme {
        // Passing true makes the sheet compose in the preview. A no-op onDismiss is enough because
        // nothing here hides the sheet.
        FilterQuestionBottomSheet(showBottomSheet = true, onDismiss = {})
    }


}
