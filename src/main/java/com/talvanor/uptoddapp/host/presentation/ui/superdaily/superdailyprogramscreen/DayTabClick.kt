/*
 * Builds the click handler for a day tab. A day past currentDays sets the lock popup flag. Any
 * other day launches an animated scroll to that day's page in the given scope, since the returned
 * handler itself cannot suspend.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun DayTabClick(
    index: Int,
    coroutineScope: CoroutineScope,
    currentDays: MutableIntState,
    showLockPopup: MutableState<Boolean>,
    pagerState: PagerState,
): () -> Unit {
    return {
        // Days after the current one are still locked
        if (index > currentDays.intValue - 1)
            showLockPopup.value = true
        else {
            coroutineScope.launch {
                animateToPage(pagerState, index)
            }
        }
    }
}
