/*
 * Draws a 2 dp bar in the theme's blue button color, placed over the tab for the pager's current
 * page and matched to its width, for use as a tab row indicator.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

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

@Composable
fun TabIndicator(
    tabPositions: List<TabPosition>,
    pagerState: PagerState,
) {
    Box(
        modifier = with(TabRowDefaults) {
            // Indexes tabPositions by the current page, so the pager must not have more pages than
            // tabs, or this throws an out-of-bounds error.
            Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
        }
            .fillMaxWidth()
            .height(2.dp)
            .padding(end = 0.dp)
            .background(blueButtonColor)
    )
}
