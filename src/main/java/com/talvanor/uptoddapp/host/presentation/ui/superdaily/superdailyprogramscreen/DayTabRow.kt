/*
 * Emits one Tab for each index from 0 below pages.intValue, all sharing one pager, scope and lock
 * state, with click and label built by DayTabClick and DayTabLabel. A tab counts as selected when
 * the pager's current page equals its index, and a pages value of 0 emits no tabs.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

internal fun DayTabRow(
    pages: MutableIntState,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    currentDays: MutableIntState,
    showLockPopup: MutableState<Boolean>,
): @Composable () -> Unit {
    return {
        for (v in 0 until pages.intValue) {
            Tab(
                selected = pagerState.currentPage == v,
                onClick = DayTabClick(v, coroutineScope, currentDays, showLockPopup, pagerState),
                text = DayTabLabel(pagerState, v, currentDays)
            )
        }
    }
}
