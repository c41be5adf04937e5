package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietmeal.EveryDayDietMeals

/**
 * Navigation destination that shows the everyday diet meals screen with a fixed false flag.
 */
internal class TalvanorMainActivityOnCreate211649(
  private val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int,
    Unit> {
  override fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
    composer: Composer,
    changed: Int,
  ) {
    // The end call below is guarded the same way, so start and end stay paired.
    if (isTraceInProgress()) {
      traceEventStart(
          371307986,
          changed,
          -1,
          "com.talvanor.uptoddapp.host.TalvanorMainActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TalvanorMainActivity.kt:3439)",
      )
    }
    EveryDayDietMeals(navController, false, composer, 8, 2)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}
