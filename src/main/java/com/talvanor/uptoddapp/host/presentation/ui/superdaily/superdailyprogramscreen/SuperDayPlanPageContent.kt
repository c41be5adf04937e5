/*
 * Composes one pager page of a day-plan program, either showing its day plan or, when the page is
 * beyond the reached days, drawing nothing. The class holds the pager state and shared Compose
 * states, so every page reads the same days count and writes the same popup and error states.
 * Unlocked pages hand DayPlanPage callbacks that route through the NavController. Navigation
 * happens only when a NavController is present.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.superdailyplans.SuperDailyPlanResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen.pages.DayPlanPage
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * All pages share these state holders, so a lock popup or error raised by one page is seen by the
 * whole screen.
 */
internal class SuperDayPlanPageContent(
    private val pagerState: PagerState,
    private val currentDays: MutableIntState,
    private val showLockPopup: MutableState<Boolean>,
    private val errorState: MutableState<String>,
    private val navController: NavController?,
    private val data: SuperDailyPlanResponse,
) {
    /**
     * Composes the page for one index; locked pages emit no UI at all.
     */
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        index: Int
    ) {
        // Pages beyond the days reached so far are locked
        val isLocked = index > currentDays.intValue - 1
        // The lock test uses this page's own index, so each page is drawn or hidden by its own
        // state; only the page the pager is on raises the popup, not a neighbour composed ahead.
        if (isLocked) {
            // The popup flag is only set to true here; nothing in this class clears it.
            if (index == pagerState.currentPage) showLockPopup.value = true
        } else {
            // With currentDays at 3, pages 0 to 2 are unlocked (index 3 > 2 is locked), and this
            // value is 2.
            val nextDayToComplete = currentDays.intValue - 1
            // The page the pager is showing, which differs from index when a neighbour page is
            // composed ahead.
            val isLastDay = pagerState.currentPage
            // Kept across recompositions by remember, so DayPlanPage receives the same callback
            // instance.
            val onError: (String) -> Unit = remember { ErrorSetter(errorState) }
            val currentPage = index

            // navigate writes the plan and testimonial content into the current back stack entry
            // before navigating, because after navigation the current entry becomes the
            // destination.
            DayPlanPage(
                nextDayToComplete,
                pageNumber = currentPage,
                currentPage = isLastDay,
                data = null,
                error = onError,
                markItem = { dayPlan ->
                    navController?.safeNavigation(NavigationList.sessionMarkAsDone + "/" + dayPlan.id + "/SUPER_DAILY_PROGRAM")
                },
                navigate = { dayPlan ->
                    navController
                        ?.currentBackStackEntry
                        ?.savedStateHandle
                        ?.set("my_object_super_daily", dayPlan)

                    navController
                        ?.currentBackStackEntry
                        ?.savedStateHandle
                        ?.set("my_object_super_daily_test", data.data.planDetails.testimonialContent)

                    if (checkUserInput(dayPlan.musicUrl)) {
                        // A musicUrl that checkUserInput accepts opens the detail screen; any
                        // other opens the music screen.
                        navController?.safeNavigation(NavigationList.superDailyDetailScreen)
                    } else {
                        navController?.safeNavigation(NavigationList.superDailyMusicScreen)
                    }
                }
            )
        }
    }
}
