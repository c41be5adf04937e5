/*
 * Holds a no-argument composable that renders KitActivityScreen with null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy

import androidx.compose.runtime.Composable

internal val kitActivityScreenLambda1: @Composable () -> Unit = {
    KitActivityScreen(null)
}
