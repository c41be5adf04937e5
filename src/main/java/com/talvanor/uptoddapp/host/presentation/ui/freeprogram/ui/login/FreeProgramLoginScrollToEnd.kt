/*
 * Animates a scroll state to its bottom after a fixed delay.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.delay

internal suspend fun scrollFreeProgramLoginToEnd(scrollView: ScrollState) {
    delay(1500)
    // The scroll cannot pass its maximum offset, so Int.MAX_VALUE ends at the bottom.
    scrollView.animateScrollTo(Int.MAX_VALUE)
}
