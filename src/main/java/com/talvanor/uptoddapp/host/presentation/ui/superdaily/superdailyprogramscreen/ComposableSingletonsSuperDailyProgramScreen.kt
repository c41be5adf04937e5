/*
 * Holds one reusable composable lambda that renders the day plan list screen with a null argument.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen

import androidx.compose.runtime.Composable

object ComposableSingletonsSuperDailyProgramScreen {
  internal val lambda_1: @Composable () -> Unit = @Composable { SuperDayPlanListScreen(null) }
}
