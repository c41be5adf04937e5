/*
 * Holds one composable lambda that renders StoriesBuilderListScreen with no controller and an
 * empty category.
 */
package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import androidx.compose.runtime.Composable

internal object StoriesBuilderListScreenLambdas {
    val lambda1: @Composable () -> Unit = @Composable {
        StoriesBuilderListScreen(
          controller = null,
          category = "",
        )
    }
}
