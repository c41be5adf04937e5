/*
 * Jumps the pager, without animation, to the current day's page; currentDays 3 gives page 2.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

private suspend fun scrollToCurrentDay(pagerState: PagerState, currentDays: MutableIntState) {
    pagerState.scrollToPage(currentDays.intValue - 1)
}
