/*
 * Draws the selected-tab underline for a pager-driven tab row and places it under the tab whose
 * index equals the pager's current page.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.kitTutorialPage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor

internal class TabIndicatorDrawer(
    private val pagerState: PagerState,
) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // Padding comes before background, so the 2 dp line is 8 dp narrower than its tab, for
        // example 92 dp under a 100 dp tab.
        Box(
            modifier = with(TabRowDefaults) {
                // The offset modifier comes first so the later width, height and padding apply
                // inside the chosen tab's bounds. tabPositions needs an entry for every page
                // index, or this lookup throws.
                Modifier.tabIndicatorOffset(
                    tabPositions[pagerState.currentPage],
                )
            }
                .fillMaxWidth()
                .height(2.dp)
                .padding(start = 4.dp, end = 4.dp)
                .background(blueButtonColor),
        )
    }
}
