/*
 * Drives the day pager from SuperDayPlanModel's LiveData of plan answers. The first successful
 * answer fixes the page count (one per dayWiseStatus entry), the current day and the starting
 * page, and sets isApiLoaded so this screen ignores later answers on the same LiveData. DayTabRow
 * and SuperDayPlanPageContent build the tabs and pages, and they share the pager state, the
 * current day and the lock flag with this screen. An error before that first answer leaves only
 * its message in the body.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.superdailyplans.SuperDailyPlanResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.LockDayPlanFeature
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.whiteColor
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen.viewmodel.SuperDayPlanModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText

/**
 * The Super Daily day plan: one tab and one page per day of the program. The first answer of the
 * plan (the current day's) gives the number of days and the day the user has reached; days after
 * it stay locked and only raise the lock sheet.
 */
@Composable
fun SuperDayPlanListScreen(navController: NavController?) {
    // The same key as DayPlanPage, so the pages observe the answers this screen asks for.
    val viewModel: SuperDayPlanModel = viewModel(key = "KEY_UNIT_VIEW_MODEL")
    // Starts at 0, so the pager has no pages until the first answer sets the count.
    val pages = remember { mutableIntStateOf(0) }
    // Both states come from remember calculations defined elsewhere. isApiLoaded must read false
    // at first for the request below to go out.
    val currentDays = remember(calculation = SuperDayPlanCurrentDays)
    val isApiLoaded = remember(calculation = SuperDayPlanApiLoaded)
    val showLockPopup = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf("") }
    val firstResponse = remember { mutableStateOf<SuperDailyPlanResponse?>(null) }
    val pagerState = rememberPagerState { pages.intValue }
    val coroutineScope = rememberCoroutineScope()

    LaunchedEffect(Unit) {
        // The request is skipped whenever isApiLoaded already reads true.
        if (!isApiLoaded.value) viewModel.getSuperDailyApi(null)
    }
    val state = viewModel.superDayPlanResponse.observeAsState().value
    // Reruns for every new value of the LiveData. Example: an answer with 7 dayWiseStatus entries
    // and currentDay 3 gives 7 tabs, marks index 2 as already loaded and scrolls there.
    LaunchedEffect(state) {
        if (!isApiLoaded.value && state is ApiResponseWrapper.Success<*> && state.data is SuperDailyPlanResponse) {
            val response = state.data as SuperDailyPlanResponse
            firstResponse.value = response
            pages.intValue = response.data.streakDetails.dayWiseStatus.size
            currentDays.intValue = response.data.streakDetails.currentDay
            // Set before the suspending scroll. If a new value restarts this effect mid-scroll,
            // the rerun finds the flag set and leaves the pages and the current day alone.
            isApiLoaded.value = true
            // The current day's plan is loaded already: its page need not ask again.
            viewModel.setSavePageIsRefreshing(currentDays.intValue - 1)
            pagerState.scrollToPage(currentDays.intValue - 1)
        }
        // Errors are recorded only until the first success; after it this branch is skipped too.
        if (!isApiLoaded.value && state is ApiResponseWrapper.Error) {
            errorState.value = getErrorText(state.data, state.exception)
        }
    }

    Scaffold(
        containerColor = whiteColor,
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = "Super Daily Plan",
                        style = TextStyle(fontSize = 18.sp, fontFamily = boldDmSans, color = blackColor)
                    )
                },
                navigationIcon = {
                    IconButton(onClick = { navController?.popBackStack() }) {
                        Icon(painterResource(R.drawable.ic_arrow_back), "Back", tint = Color.Black)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
            )
        }
    ) { paddingValues ->
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            val response = firstResponse.value
            // Before the first answer the body is empty, or holds the error text when the request
            // failed.
            if (response == null) {
                if (errorState.value.isNotEmpty()) {
                    Text(text = errorState.value, modifier = Modifier.padding(16.dp), color = Color.Red)
                }
            } else {
                // DayTabRow is given the page count, pager state, scope, current day and lock
                // flag. The selected tab follows the pager's current page.
                ScrollableTabRow(
                    selectedTabIndex = pagerState.currentPage,
                    containerColor = Color.White,
                    edgePadding = 8.dp,
                    indicator = TabIndicator(pagerState),
                    tabs = DayTabRow(pages, pagerState, coroutineScope, currentDays, showLockPopup)
                )
                if (errorState.value.isNotEmpty()) {
                    Text(text = errorState.value, modifier = Modifier.padding(16.dp), color = Color.Red)
                }
                // Swiping is off, so the page changes only through code that holds pagerState,
                // such as the tab row and the page content.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                    userScrollEnabled = false,
                    pageContent = { index ->
                        SuperDayPlanPageContent(pagerState, currentDays, showLockPopup, errorState, navController, response)(this, index)
                    }
                )
            }
        }
        // The lock sheet sits outside the Column, so it can show over any page. Its text reads the
        // current day, and dismissing it only clears the flag.
        LockDayPlanFeature(
            currentDate = "You are currently on Day ${currentDays.intValue}",
            show = showLockPopup.value,
            desc = "Each day of the plan opens on its day. Finish today's activities first."
        ) {
            showLockPopup.value = false
        }
    }
}
