/*
 * Holds one stored composable lambda that renders FeatureRateUsScreen with three null arguments
 * and an empty final string.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.Composable

object ComposableSingletonsFeatureRateUsScreenKt {
    internal val lambda1: @Composable () -> Unit = {
        FeatureRateUsScreen(
            null,
            null,
            null,
            ""
        )
    }
}
