/*
 * Composes one page of the kit tutorial pager and locks any page past the response's current month
 * index. A locked page draws nothing and may set the lock popup flag, which the caller owns. An
 * unlocked page passes the non-null months, the pager position, and error and navigation handlers
 * to KitTutorialPageData.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.kitTutorialPage

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.KitTutorialsResponse

class KitTutorialPagerPage(
    private val pagerState: PagerState,
    private val kitActivityData: MutableState<KitTutorialsResponse?>,
    private val showLockPopup: MutableState<Boolean>,
    private val error: MutableState<String>,
    private val navController: NavController
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        val currentPage = pagerState.currentPage
        // Falls back to 0 while the response or its data is missing, so only page 0 stays
        // unlocked.
        val currentMonthIndex = kitActivityData.value?.data?.currentMonthIndex ?: 0
        // The lock decision uses the page being composed, and nothing is rendered for a locked page.
        // A current month index of -1 leaves every page unlocked.
        if (currentMonthIndex != -1 && page > currentMonthIndex) {
            // Example: with index 2, page 3 is locked, but the popup opens only once the pager's
            // current page is also past 2.
            if (currentPage > currentMonthIndex) {
                showLockPopup.value = true
            }
        } else {
            val tutorialData = kitActivityData.value?.data?.months?.filterNotNull() ?: emptyList()
            KitTutorialPageData(
                page = page,
                currentPage = currentPage,
                monthArray = tutorialData,
                error = remember { kitTutorialErrorHandler(error) },
                navigate = kitTutorialNavigationHandler(navController)
            )
        }
    }
}
