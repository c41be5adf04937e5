/*
 * Draws the tab row's selection bar under the tab at the pager's current page. The tab positions
 * list must hold an entry at that index.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen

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

internal fun TabIndicator(pagerState: PagerState): @Composable (List<TabPosition>) -> Unit =
    {
        Box(
            with(TabRowDefaults) {
                // The offset comes first so that the later fillMaxWidth spans only the selected
                // tab's width. Padding comes before background, so the 2dp blue bar is inset 4dp
                // at each end.
                Modifier
                    .tabIndicatorOffset(it[pagerState.currentPage])
            }
                .fillMaxWidth()
                .height(2.dp)
                .padding(start = 4.dp, end = 4.dp)
                .background(blueButtonColor)
        )
    }
