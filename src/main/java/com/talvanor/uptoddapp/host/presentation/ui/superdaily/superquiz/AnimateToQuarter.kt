/*
 * Scrolls the given ScrollState with animation to one sixth of its maximum offset, using integer
 * division: a maxValue of 600 gives 100.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superquiz

import androidx.compose.foundation.ScrollState

internal suspend fun animateToQuarter(scrollState: ScrollState) {
    val quarter = scrollState.maxValue / 6
    scrollState.animateScrollTo(quarter)
}
