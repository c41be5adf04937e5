/*
 * Holds a no-argument composable that renders KitActivityDetailsScreen with null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy

import androidx.compose.runtime.Composable

internal val kitActivityDetailsScreenLambda2: @Composable () -> Unit = {
    KitActivityDetailsScreen(null)
}
