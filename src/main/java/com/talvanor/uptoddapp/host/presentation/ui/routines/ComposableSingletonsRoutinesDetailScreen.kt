/*
 * Stores one composable lambda that shows the routine details screen with both arguments null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.runtime.Composable

object ComposableSingletonsRoutinesDetailScreenKt {

    internal val lambda_1: @Composable () -> Unit = {
        RoutineDetailsScreen(null, null)
    }
}
