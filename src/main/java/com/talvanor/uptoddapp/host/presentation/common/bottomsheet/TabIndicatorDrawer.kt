/*
 * Draws the selected-tab indicator for a tab row as a 1 dp line in blueButtonColor, placed at the
 * tab position that matches the pager's current page.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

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
    private val pagerState: PagerState
) : @Composable (List<TabPosition>) -> Unit {
    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        Box(
            with(TabRowDefaults) {
                // tabPositions needs an entry for pagerState.currentPage, and an index past the
                // list's end throws. For example, with three tabs and currentPage 1, the line sits
                // under the middle tab.
                Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
            }
                .fillMaxWidth()
                .height(1.dp)
                .padding(end = 0.dp)
                .background(blueButtonColor)
        )
    }
}
