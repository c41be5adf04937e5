/*
 * Holds one stored composable lambda that renders PersonalisationOption with both of its arguments
 * null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.Composable

object ComposableSingletonsPersonalisationOptionKt {
    internal val lambda1: @Composable () -> Unit = {
        PersonalisationOption(
            null,
            null
        )
    }
}
