/*
 * Shows the milestone question screen as a navigation destination and tells it whether the route's
 * isDevForm argument is true. mileStoneQuestionContent creates a new
 * MileStoneQuestionDestination91 each time its lambda runs, and mileStoneIsDevFormArg is the
 * argument-builder block for that route's isDevForm argument.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavArgumentBuilder
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion.MileStoneQuestionScreen
import kotlin.Unit

internal class MileStoneQuestionDestination91(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
    ) {
      // Trace events are emitted only while a trace is running. The start and end calls bracket
      // the screen call.
      if (isTraceInProgress()) {
        traceEventStart(-45516516, 0, -1,
            "com.talvanor.uptoddapp.host.TalvanorMainActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TalvanorMainActivity.kt:706)")
      }
      
      // With no arguments bundle, or no isDevForm key, the flag is false. The == true check turns
      // the nullable result into a plain Boolean.
      MileStoneQuestionScreen(navController = navController,
          isDevFormFilled = p2.arguments?.getBoolean("isDevForm", false) == true)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
}

/** Content of mileStoneQuestion/{isDevForm} in NavGraphRoutes. */
internal fun mileStoneQuestionContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> MileStoneQuestionDestination91(navController)(this, entry) }

/** mileStoneQuestion/{isDevForm}: true for the development form, false during onboarding. */
internal val mileStoneIsDevFormArg: NavArgumentBuilder.() -> Unit = TalvanorMainActivityOnCreateBoolArg143
