package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.delay

/** Waits briefly, then animates the scroll state to its end. */
internal suspend fun scrollToEnd(scrollState: androidx.compose.foundation.ScrollState) {
    // The 500 ms delay gives layout time to settle first; maxValue is read only after it, so
    // content added in the meantime is included.
    delay(500)
    scrollState.animateScrollTo(scrollState.maxValue)
}
