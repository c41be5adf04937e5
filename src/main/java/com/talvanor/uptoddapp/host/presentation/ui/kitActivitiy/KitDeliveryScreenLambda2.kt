/*
 * Holds a composable that renders KitDeliveryScreen with null and an empty kitPb list.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy

import androidx.compose.runtime.Composable

internal val kitDeliveryScreenLambda2: @Composable () -> Unit = {
    KitDeliveryScreen(null, kitPb = listOf())
}
