/*
 * Holds one composable lambda that renders KitTutorialNewActivity with no controller and an empty
 * id.
 */
package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import androidx.compose.runtime.Composable

internal object KitTutorialNewActivityLambdas {
    val lambda1: @Composable () -> Unit = @Composable {
        KitTutorialNewActivity(
          controller = null,
          id = "",
        )
    }
}
