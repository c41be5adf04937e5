/*
 * Draws the selected-tab underline for a tab row as a 2 dp bar in the blue button colour. It is
 * placed under the tab that matches the pager's current page.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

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
) : @Composable (List<TabPosition>) -> Unit {
    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        Box(
            modifier = with(TabRowDefaults) {
                // tabIndicatorOffset is a member of TabRowDefaults, so it is only reachable inside
                // this with block. Reading currentPage here moves the bar as the page changes, and
                // tabPositions needs an entry for every page index or the lookup throws
                // IndexOutOfBoundsException.
                Modifier
                    .tabIndicatorOffset(currentTabPosition = tabPositions[pagerState.currentPage])
                    .fillMaxWidth()
                    .height(2.dp)
                    .padding(end = 0.dp)
                    .background(blueButtonColor)
            }
        )
    }
}
