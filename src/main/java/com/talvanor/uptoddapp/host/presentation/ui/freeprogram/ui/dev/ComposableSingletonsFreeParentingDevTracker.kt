/*
 * Keeps one composable lambda that shows FreeParentingDevTracker.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

import androidx.compose.runtime.Composable

object `ComposableSingletons$FreeParentingDevTrackerKt` {
    /**
     * Built once when the object loads, so callers share one instance; passes null.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        FreeParentingDevTracker(null)
    }
}
