/*
 * Holds a composable that renders KitDetailScreen with null and a blank kitID.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy

import androidx.compose.runtime.Composable

internal val kitDetailScreenLambda2: @Composable () -> Unit = {
    KitDetailScreen(null, kitID = "")
}
