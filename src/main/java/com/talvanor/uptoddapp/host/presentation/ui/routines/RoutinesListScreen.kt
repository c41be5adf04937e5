/*
 * Shows the routines feature: a back arrow, a title header with research and how-to-use actions,
 * an overall progress bar, and a four-tab row kept in step with a horizontal pager that has one
 * page per routine period. One RoutinesViewModel supplies two streams: a progress triple collected
 * as state, and the routines response observed from LiveData. A LaunchedEffect starts the fetch
 * unless a saved flag says the data already arrived. On success, every page reads the same
 * RoutinesResponse, copies its research PDF and tutorial video URLs into local state used by the
 * header, and takes its own slice of routines from dosAndDonts. Item clicks put the chosen object
 * on the back stack entry before navigating to the detail screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.routines.RoutinesResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.FeatureProgressBarIndicator
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.routines.compoent.RoutineListShimmer
import com.talvanor.uptoddapp.host.presentation.ui.routines.viewmodel.RoutinesViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.downloadutils.openUrlToDownload
import kotlinx.coroutines.launch

/**
 * Every navigation call below uses ?. on controller, so with a null controller an item click skips
 * both the saved-state write and the navigation.
 */
@Composable
fun RoutinesListScreen(controller: NavController?) {
    // The order of these titles must match the when(page) branches further down (0 Daily, 1
    // Weekly, 2 Monthly, 3 Essentials), and the list size sets the pager's page count, so adding
    // or reordering a title needs the matching branch change.
    val pages = listOf("Daily", "Weekly", "Monthly", "Essentials")

    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the same view
    // model outlives recompositions and is shared by the header and all four pages.
    val viewModel: RoutinesViewModel = viewModel()
    // The triple's first and second components fill the "x/y Completed" text and its third is the
    // bar value; for example first = 3 and second = 10 give "3/10 Completed".
    val routinesProgress by viewModel.progressPlanProgress.collectAsState()

    // Only the Success branch writes this value, and the header's showHowToUse flag is computed
    // from it, so that flag follows whatever the last successful response stored.
    var videoUrl =
        remember { mutableStateOf("") }

    // The research click casts this context to Activity, so the screen must be hosted in an
    // Activity context or the cast throws ClassCastException.
    val context = LocalContext.current
    // Filled from response.data.research in the Success branch and read only when the research
    // action is clicked.
    var pdfUrl =
        remember { mutableStateOf("") }

    // Survives configuration changes so the routines are not fetched again once loaded
    var isApiLoaded = rememberSaveable { mutableStateOf(false) }

    // The page count lambda reads pages.size, so the pager always has exactly four pages.
    val pagerState = rememberPagerState(pageCount = { pages.size })
    // animateScrollToPage is a suspend function, so tab clicks launch it in this scope, which is
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, the effect runs when the screen enters composition and again after
    // recreation; the Success branch sets the flag to true and the Error branch sets it back to
    // false, so after an error a recreated screen fetches again.
    LaunchedEffect(Unit) {
        if (!isApiLoaded.value)
            viewModel.getRoutinesApi()
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White,
    ) {
        MixPanelAnalyzed(screenName = "ROUTINE_LIST_SCREEN_SCREEN")
        // Applying the Scaffold's content padding keeps the column clear of any area the Scaffold
        // reserves.
        Column(modifier = Modifier.padding(it)) {
            BackArrow(controller)

            // Both click lambdas read pdfUrl.value and videoUrl.value at click time, not at
            // composition, so they use the latest URLs from the response; the report action does
            // nothing.
            FeatureTitleScreen(
                title = "Routines", 0, 16, 0, 0, false,
                showResearch = true,
                showHowToUse = !checkUserInput(videoUrl.value),
                onReportClick = {},
                onResearchClick = {
                    (context as Activity).openUrlToDownload(
                        pdfUrl.value,
                        "PLAY_TIME_REPORT",
                        ""
                    )
                },
                onHowToUseClick = {
                    gotToVideoScreen(
                        title = "About Routines.",
                        videoUrl = videoUrl.value,
                        navController = controller
                    )
                },
            )

            // This bar shows the view model's overall progress, separate from the per-period
            // progress each page gets from response.data.progress.
            FeatureProgressBarIndicator(
                24, 0, 16, 16,
                progress = routinesProgress.third,
                progressText = "${routinesProgress.first}/${routinesProgress.second} Completed"
            )

            // selectedTabIndex follows pagerState.currentPage, so a swipe in the pager also moves
            // the selected tab; the indicator takes the tab position at that index, and because
            // padding comes before background in the chain, the 2 dp line is drawn 4 dp in from
            // each edge of the tab.
            ScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier
                    .background(Color.White)
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp),
                containerColor = Color.White,
                divider = {}, edgePadding = 0.dp,
                indicator = {
                    Box(
                        modifier = Modifier
                            .tabIndicatorOffset(it[pagerState.currentPage])
                            .fillMaxWidth()
                            .height(2.dp)
                            .padding(
                                start = 4.dp,
                                end = 4.dp
                            )
                            .background(
                                blueButtonColor
                            )
                    )
                }
            ) {
                // Selection, font weight (700 or 500) and font family of each tab all come from
                // comparing its index with pagerState.currentPage.
                pages.forEachIndexed { index, title ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            coroutineScope.launch {
                                // Scrolling the pager changes currentPage, which recomposes the
                                // tab row, so a click drives the tab highlight through the pager
                                // and not directly.
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        text = {
                            Text(
                                text = title, style = TextStyle(
                                    color = blackColor,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(if (pagerState.currentPage == index) 700 else 500),
                                    fontFamily = if (pagerState.currentPage == index) boldDmSans else mediumDmSans
                                )
                            )
                        }
                    )
                }
            }

            // Each composed page observes the same LiveData, so every page sees the same state;
            // observeAsState yields null until the LiveData holds a value.
            HorizontalPager(state = pagerState) { page ->
                val screenState =
                    viewModel.routinesResponse.observeAsState()

                Box(modifier = Modifier.fillMaxSize()) {
                    // Success draws the page content, Error shows a bottom sheet, Loading and no
                    // value yet both show the shimmer, and any other subtype draws nothing.
                    when (screenState.value) {
                        is ApiResponseWrapper.Success<*> -> {
                            // Written during composition of any page in Success, which marks the
                            // data as loaded for the LaunchedEffect check.
                            isApiLoaded.value = true
                            // Success<*> leaves data untyped, so the cast is needed; if data is
                            // null or another type, as throws.
                            val response = screenState.value?.data as RoutinesResponse

                            // Every composed page writes the same two values from the shared
                            // response, and the header picks them up on its next recomposition.
                            pdfUrl.value = response.data.research
                            videoUrl.value = response.data.s3Tutorial

                            // The page index picks both the name passed to dosAndDonts and the
                            // matching progress field; for example, tapping "Monthly" gives page
                            // 2, so routines are taken with "MONTHLY" and the bar uses
                            // progress.MONTHLY.
                            when (page) {
                                0 -> {
                                    // The click handler stores the object under
                                    // "my_routine_object" before calling safeNavigation, so it
                                    // lands on this list screen's entry; once the detail
                                    // destination is pushed, currentBackStackEntry would point at
                                    // that destination instead.
                                    RoutinesDailyScreen(
                                        viewModel,
                                        daily = viewModel.dosAndDonts(
                                            routines = response.data.routines,
                                            name = "DAILY"
                                        ),
                                        progress = response.data.progress.DAILY,
                                        pageNumber = page,
                                        currentPage = pagerState.currentPage,
                                        onItemClicked = { myRoutinesObject ->
                                            controller?.currentBackStackEntry?.savedStateHandle?.set(
                                                key = "my_routine_object",
                                                value = myRoutinesObject
                                            )
                                            controller?.safeNavigation(NavigationList.routinesDetailScreen)
                                        },
                                    )

                                }

                                1 -> {
                                    // Same click handling as the daily page, with the weekly slice
                                    // and progress.WEEKLY.
                                    RoutinesWeeklyScreen(
                                        routinesViewModel = viewModel,
                                        weekly = viewModel.dosAndDonts(
                                            routines = response.data.routines,
                                            name = "WEEKLY"
                                        ),
                                        progress = response.data.progress.WEEKLY,
                                        pageNumber = page,
                                        currentPage = pagerState.currentPage,
                                        onItemClicked = { myRoutinesObject ->
                                            controller?.currentBackStackEntry?.savedStateHandle?.set(
                                                key = "my_routine_object",
                                                value = myRoutinesObject
                                            )
                                            controller?.safeNavigation(NavigationList.routinesDetailScreen)
                                        },
                                    )
                                }

                                2 -> {
                                    // Same click handling as the daily page, with the monthly
                                    // slice passed as montly and progress.MONTHLY.
                                    RoutineMonthlyScreen(
                                        routinesViewModel = viewModel,
                                        montly = viewModel.dosAndDonts(
                                            routines = response.data.routines,
                                            name = "MONTHLY"
                                        ),
                                        progress = response.data.progress.MONTHLY,
                                        pageNumber = page,
                                        currentPage = pagerState.currentPage,
                                        onItemClicked = { myRoutinesObject ->
                                            controller?.currentBackStackEntry?.savedStateHandle?.set(
                                                key = "my_routine_object",
                                                value = myRoutinesObject
                                            )
                                            controller?.safeNavigation(NavigationList.routinesDetailScreen)
                                        },
                                    )
                                }

                                // No else branch is needed in practice, because the page count of
                                // four only produces indices 0 to 3.
                                3 ->
                                    RoutineEssentialScreen(
                                        routinesViewModel = viewModel,
                                        essential = viewModel.dosAndDonts(
                                            routines = response.data.routines,
                                            name = "ESSENTIALS"
                                        ),
                                        progress = response.data.progress.ESSENTIALS,
                                        pageNumber = page,
                                        currentPage = pagerState.currentPage,
                                        onItemClicked = { myRoutinesObject ->
                                            controller?.currentBackStackEntry?.savedStateHandle?.set(
                                                key = "my_routine_object",
                                                value = myRoutinesObject
                                            )
                                            controller?.safeNavigation(NavigationList.routinesDetailScreen)
                                        },
                                    )
                            }
                        }

                        is ApiResponseWrapper.Error -> {
                            // Clearing the flag makes the LaunchedEffect call getRoutinesApi again
                            // the next time the screen is recreated.
                            isApiLoaded.value = false
                            // Both values are read through ?., so either may be null when handed
                            // to getErrorText.
                            val errorMessage = screenState.value?.data
                            val error = screenState.value?.exception

                            // The controller is passed to the sheet so it can act on navigation;
                            // it may be null here too.
                            ErrorOccurredBottomSheet(
                                getErrorText(errorMessage, error),
                                navController = controller
                            )
                        }

                        is ApiResponseWrapper.Loading -> {
                            // The shimmer stands in for the list while the request is in progress.
                            RoutineListShimmer()
                        }

                        null -> {
                            // Shown before the LiveData has ever emitted, for example on the first
                            // frame after getRoutinesApi is called.
                            RoutineListShimmer()
                        }

                        else -> {
                        }
                    }
                }
            }
        }
    }
}

/**
 * With showBackground and heightDp = 250, the tooling renders this preview in a 250 dp tall frame
 * with a background.
 */
@Composable
@Preview(showBackground = true, heightDp = 250)
private fun _routinesListScreen() {
    TalvaNorTheme {
    }
}
