/*
 * Shows a scrollable list of program tour items, picked from one of two fixed sets by whether the
 * title mentions playtime. A header with a progress bar and search field sits over the top of the
 * list and fades out while the user scrolls down, then back in when they scroll up. Two remembered
 * flags chain the bottom sheets: the report, research and filter taps, and the list content
 * builder, can raise the lock sheet. Confirming the lock sheet swaps it for the slot sheet, whose
 * actions navigate away or open a video. A snapshotFlow over the list position compares each
 * position with the last one to set the scroll direction that drives the header's alpha.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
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
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.FeatureProgressBarIndicator
import com.talvanor.uptoddapp.host.presentation.common.FeatureSearchAndFilter
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.LockScreenBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.SuperDailyProgramBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.utils.constant.ScrollPosition

/**
 * The NavController may be null; every navigation call here uses a safe call, so with null the
 * sheets still close but nothing navigates.
 */
@Composable
fun ProgramTourList(controller: NavController?, title: String) {
    // The match ignores case, so a title such as "Daily PLAYTIME Ideas" picks the first set and
    // any other title picks the second. Each Triple holds a label, an image URL and a date string.
    // The list is not remembered, so it is rebuilt on every recomposition.
    val listTitle = if (title.contains("playtime", ignoreCase = true)) {
        listOf(
            Triple(
                "Dump & Fill Activity",
                "https://media.example/recordedsessions/50.webp",
                "2022-12-23"
            ),
            Triple(
                "Objects in Sorrounding",
                "https://media.example/activitypodcast/69.webp",
                "2024-03-25"
            ),
            Triple(
                "Animal Action Card",
                "https://media.example/activitypodcast/62.webp",
                "2024-03-05"
            ),
            Triple(
                "Paint it All",
                "https://media.example/activitypodcast/58.webp",
                "2024-02-14"
            ),
            Triple(
                "Sticky notes to put identification marks on various objects",
                "https://media.example/activitypodcast/5.webp",
                "2022-11-04"
            ),
            Triple(
                "Balloon Activity",
                "https://media.example/activitypodcast/7.webp",
                "2022-11-18"
            )
        )
    } else {
        // The same Triple layout (label, image URL, date string) is used here, so the content
        // builder can read either set the same way.
        listOf(
            Triple(
                "Planning Inspiration for your baby - Desires & Goals",
                "https://media.example/recordedsessions/7.webp",
                "2023-01-06"
            ),
            Triple(
                "Session-1 Tinysteps Master Program",
                "https://media.example/recordedsessions/2.webp",
                "2022-12-16"
            ),
            Triple(
                "Handling Baby with Premature Birth",
                "https://media.example/recordedsessions/24.webp",
                "2023-01-27"
            ),
            Triple(
                "Session-2 Tinysteps Master Program",
                "https://media.example/recordedsessions/6.webp",
                "2022-12-23"
            ),
            Triple(
                "Session-3 Tinysteps Master Program",
                "https://media.example/recordedsessions/7.webp",
                "2022-12-24"
            ),
            Triple(
                "Inspiration : 5 Yrs OLD at TED - Yes!!",
                "https://media.example/recordedsessions/14.webp",
                "2023-01-13"
            )
        )
    }

    // Both flags outlive recomposition. isLockIconClicked is also handed to the list content
    // builder so that it can raise the lock sheet.
    val isLockIconClicked: MutableState<Boolean> = remember { mutableStateOf(false) }
    val isBookASlotClicked: MutableState<Boolean> = remember { mutableStateOf(false) }

    // onConfirm sets the slot flag and clears the lock flag in one handler. The lock sheet leaves
    // composition as the slot sheet enters, so this path never shows the two together.
    if (isLockIconClicked.value) {
        LockScreenBottomSheet(
            onConfirm = { isBookASlotClicked.value = true; isLockIconClicked.value = false },
            onCancel = { isLockIconClicked.value = false })

    }

    if (isBookASlotClicked.value) {
        // Every action first clears isBookASlotClicked, so the sheet does not come back on the
        // next recomposition of this screen. The two navigation actions lead to different
        // destinations.
        SuperDailyProgramBottomSheet(
            showBottomSheet = isBookASlotClicked.value,
            navController = controller,
            onDismiss = { isBookASlotClicked.value = false },
            onClick = {
                isBookASlotClicked.value = false
                controller?.safeNavigation(NavigationList.superDailyItemScreen)
            },
            onClick2 = {
                isBookASlotClicked.value = false
                controller?.safeNavigation(NavigationList.free_program_tour)
            }
        ) {
            //Go To Video Page
            isBookASlotClicked.value = false
            // The trailing lambda receives an item exposing title and video, which are passed on
            // to the video screen together with the same controller.
            gotToVideoScreen(
                title = it.title, videoUrl = it.video, navController = controller
            )
        }
    }


    // These are read during composition and only used later, inside the Column's tap handler.
    val localFocusManager = LocalFocusManager.current
    val localSoftwareKeyboardController = LocalSoftwareKeyboardController.current

    // The list starts at item 0, offset 0. listState is also the key of the LaunchedEffect below,
    // so the collector restarts only if this state object changes.
    val listState = rememberLazyListState(
        initialFirstVisibleItemIndex = 0, initialFirstVisibleItemScrollOffset = 0
    )
    // The previous position starts at (0, 0), matching the list's starting position. The first
    // emission of (0, 0) therefore matches neither branch and leaves the direction IDLE.
    val previousIndex = remember { mutableIntStateOf(0) }
    val previousScrollOffset = remember { mutableIntStateOf(0) }
    // IDLE maps to full opacity, so the header is visible before any scroll.
    val scrollDirection = remember { mutableStateOf(ScrollPosition.IDLE) }


    // Scrolling down sets BOTTOM and the alpha animates to 0 over 500 ms. TOP and IDLE both target
    // 1, so scrolling up brings the header back over the same duration.
    val alphaContainerValue by animateFloatAsState(
        targetValue = when (scrollDirection.value) {
            ScrollPosition.BOTTOM -> 0f
            ScrollPosition.TOP -> 1f
            else -> 1f
        },
        animationSpec = tween(
            durationMillis = 500, delayMillis = 0
        ),
        label = "Item_Collected"
    )

    LaunchedEffect(listState) {
        // The flow emits the (index, offset) pair whenever either value changes. For example, from
        // previous (2, 40), a current (2, 90) gives BOTTOM, (1, 300) gives TOP, and (2, 40) leaves
        // the direction as it was.
        snapshotFlow {
            listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset
        }.collect { (currentIndex, currentOffset) ->
            // Compare with the previous position to tell the scroll direction
            if (currentIndex > previousIndex.intValue ||
                (currentIndex == previousIndex.intValue && currentOffset > previousScrollOffset.intValue)
            ) {
                scrollDirection.value = ScrollPosition.BOTTOM
            } else if (currentIndex < previousIndex.intValue ||
                (currentIndex == previousIndex.intValue && currentOffset < previousScrollOffset.intValue)
            ) {
                scrollDirection.value = ScrollPosition.TOP
            }
            // The stored position is updated after the comparison, so each emission is judged
            // against the one just before it.
            previousIndex.intValue = currentIndex
            previousScrollOffset.intValue = currentOffset
        }
    }
    // The Scaffold's inner padding is applied to the Column, so content stays clear of any system
    // bars the Scaffold reserves.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White,
        content = { it ->
            // Screen content

            val interactionSource = remember {
                // A dedicated interaction source with a null indication lets the whole Column take
                // taps without a ripple. Tapping blank space clears focus and hides the keyboard,
                // for example after using the search field.
                MutableInteractionSource()
            }

            Column(
                modifier = Modifier
                    .padding(it)
                    .clickable(interactionSource = interactionSource, indication = null) {
                        localFocusManager.clearFocus()
                        localSoftwareKeyboardController?.hide()
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                BackArrow(controller)

                // How-to-use does nothing here, while report and research both open the lock
                // sheet.
                FeatureTitleScreen(
                    title = title, topPadding = 0, startPadding = 16,
                    endPadding = 16,
                    bottomPadding = 18,
                    onHowToUseClick = {},
                    onReportClick = { isLockIconClicked.value = true },
                    onResearchClick = { isLockIconClicked.value = true },
                )

                // The list and the header share this Box. The header is declared later and given
                // zIndex 1, so it draws over the top of the list.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Box(contentAlignment = Alignment.TopStart) {
                            LazyColumn(
                                modifier = Modifier
                                    .padding(start = 16.dp, end = 16.dp),
                                state = listState,
                                verticalArrangement = Arrangement.spacedBy(16.dp)
                            ) {
                                // The builder returns a function that is applied to this
                                // LazyListScope. It receives the chosen item set, the controller,
                                // the title and the lock flag.
                                ProgramTourLazyColumnContent(listTitle, controller, title, isLockIconClicked)(this)
                            }
                        }
                    }

                    // This header Box is drawn after the list in the same Box and raised with
                    // zIndex, so it overlays the top of the list. When faded to alpha 0 it is
                    // left out, so taps reach the list beneath.
                    if (alphaContainerValue > 0f) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .alpha(alphaContainerValue)
                            .background(Color.White)
                            .zIndex(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The progress values are fixed here, so the bar always reads "0/0
                            // Completed" with zero progress.
                            FeatureProgressBarIndicator(paddingTop = 0, paddingBottom = 0, paddingEnd = 16, paddingStart = 16, progressText = "0/0 Completed", progress = 0f)
                            // onTextChange discards input, so the field keeps the fixed text
                            // passed here. The filter button opens the lock sheet, like the report
                            // and research actions.
                            FeatureSearchAndFilter(
                                text = "", hint = "Search Activity's",
                                onTextChange = {},
                                onFilterClicked = { isLockIconClicked.value = true },
                                topPadding = 0,
                                startPadding = 16, endPadding = 16
                            )
                            // The spacer adds a 24 dp band of the header's white background below
                            // the search field, which also covers that much of the list's top.
                            Spacer(modifier = Modifier.height(24.dp))

                        }

                    }
                    }
                }
            }
        },
    )
}

/**
 * The preview wraps an empty theme block, so it renders only the background and none of this
 * screen.
 */
@Preview(showBackground = true)
@Composable
private fun _itemListScreen() {
    TalvaNorTheme {
    }
}
