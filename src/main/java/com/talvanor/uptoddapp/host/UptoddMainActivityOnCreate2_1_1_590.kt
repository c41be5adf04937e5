/*
 * Renders the super daily activity detail destination. It reads a TestimonialContent and a DayPlan
 * that the previous back-stack entry left in its SavedStateHandle, then passes both, with the
 * controller, to SuperDailyActivityDetailScreen. Because the data travels this way, the screen
 * that navigates here must put both objects into its own SavedStateHandle before it calls
 * navigate.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.domain.model.superdailyplans.DayPlan
import com.talvanor.uptoddapp.host.domain.model.superdailyplans.TestimonialContent
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superactivitydetail.SuperDailyActivityDetailScreen

internal class UptoddMainActivityOnCreate2_1_1_590(
  private val navController: NavHostController
) {
  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
  ) {
    // The lookup looks only one entry back, under this exact key. With no previous entry, or no
    // value under the key, the result is null.
    val dayPlanData = navController.previousBackStackEntry?.savedStateHandle?.get<TestimonialContent>("my_object_super_daily_test")
    // This key is shared with the music destination, so one stored DayPlan can feed either screen.
    val dayPlan =  navController.previousBackStackEntry?.savedStateHandle?.get<DayPlan>("my_object_super_daily")
    // The plan and content parameters must accept null, because either lookup above can come back
    // empty.
    SuperDailyActivityDetailScreen(controller = navController, plan = dayPlan, content = dayPlanData)
  }
}

/** Content of the super daily activity detail destination in NavGraphRoutes. */
internal fun superDailyDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
  { entry -> UptoddMainActivityOnCreate2_1_1_590(navController)(this, entry) }
