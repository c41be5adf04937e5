/*
 * Holds one composable lambda that renders StoriesBuilderDescription with both controller and
 * video left null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import androidx.compose.runtime.Composable

internal object StoriesDescriptionOptionLambdas {
    val lambda1: @Composable () -> Unit = @Composable {
        StoriesBuilderDescription(
          controller = null,
          video = null,
        )
    }
}
