/*
 * Keeps two stored composable lambdas: one empty, and one that shows the routines list screen with
 * a null argument.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.runtime.Composable

object ComposableSingletonsRoutinesListScreenKt {

    // Composes nothing
    internal val lambda_1: @Composable () -> Unit = {
    }

    internal val lambda_2: @Composable () -> Unit = {
        RoutinesListScreen(null)
    }
}
