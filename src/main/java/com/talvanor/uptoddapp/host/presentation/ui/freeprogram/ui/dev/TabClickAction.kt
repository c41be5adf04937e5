/*
 * Click handler for one tab. The tab at index 1 is gated on isPremiumDaily and either navigates
 * away or raises the lock flag, while any other index scrolls the pager to its own page.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TabClickAction(
    private val index: Int,
    private val viewmodel: DevelopmentViewModel,
    private val navController: NavController?,
    private val coroutineScope: CoroutineScope,
    private val showLockIcon: MutableState<Boolean>,
    private val pagerState: PagerState
): Function0<Unit> {
    override fun invoke() {
        // Tab 1 never moves the pager. For example, tapping tab 1 while on page 0 leaves page 0
        // selected.
        if (index == 1) {
            if (viewmodel.isPremiumDaily()) {
                navController?.safeNavigation(NavigationList.superDailyItemScreen)
            } else {
                showLockIcon.value = true
            }
        } else {
            // scrollToPage is a suspend function, so it runs in the supplied scope and jumps
            // straight to the page without animation.
            coroutineScope.launch {
                pagerState.scrollToPage(index)
            }
        }
    }
}
