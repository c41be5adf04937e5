/*
 * Renders the super daily music destination. It takes the DayPlan stored under
 * "my_object_super_daily" in the previous back-stack entry's SavedStateHandle and passes it to
 * SuperDailyMusicScreen along with the controller. The caller must store the plan before
 * navigating, because nothing here fetches or rebuilds it.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.domain.model.superdailyplans.DayPlan
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic.SuperDailyMusicScreen

internal class UptoddMainActivityOnCreate2_1_1_595(
  private val navController: NavHostController
) {
  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
  ) {
    // This is null when there is no previous entry or the key was never set. SuperDailyMusicScreen
    // therefore receives it as a nullable dayPlan2.
    val dayPlan =  navController.previousBackStackEntry?.savedStateHandle?.get<DayPlan>("my_object_super_daily")
    SuperDailyMusicScreen(navcontrollerController = navController, dayPlan2 = dayPlan)
  }
}

/** Content of the super daily music destination in NavGraphRoutes. */
internal fun superDailyMusicContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
  { entry -> UptoddMainActivityOnCreate2_1_1_595(navController)(this, entry) }
