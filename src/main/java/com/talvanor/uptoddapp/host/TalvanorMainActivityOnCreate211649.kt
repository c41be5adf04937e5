/*
 * Renders the everyday diet meals screen as a navigation destination's content. It passes the held
 * controller and a fixed false flag to EveryDayDietMeals, inside composition trace markers. The
 * wrapper function adapts the class to a destination's content lambda, building an instance each
 * time the lambda runs.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietmeal.EveryDayDietMeals

internal class TalvanorMainActivityOnCreate211649(
  private val navController: NavHostController,
) {
  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
  ) {
    if (isTraceInProgress()) {
      traceEventStart(
          371307986,
          0,
          -1,
          "com.talvanor.uptoddapp.host.TalvanorMainActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TalvanorMainActivity.kt:3439)",
      )
    }
    // The second argument is always false here, and neither the entry nor the scope is consulted.
    EveryDayDietMeals(navController, false)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}

/** Content of the everyday meals destination in NavGraphRoutes. */
internal fun dietMealContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> TalvanorMainActivityOnCreate211649(navController)(this, entry) }
