package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion.MileStoneQuestionScreen
import kotlin.Unit

/**
 * Destination content for the milestone question screen, driven by the route's isDevForm flag.
 */
internal class MileStoneQuestionDestination91(
    private val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer?,
        p4: Int,
    ) {
      if (isTraceInProgress()) {
        traceEventStart(-45516516, p4, -1,
            "com.talvanor.uptoddapp.host.TalvanorMainActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TalvanorMainActivity.kt:706)")
      }
      
      // Missing arguments or a missing key both yield false, since the default is false and null
      // compares unequal to true.
      MileStoneQuestionScreen(navController = navController,
          isDevForm = p2.getArguments()?.getBoolean("isDevForm", false) == true, p3, 8)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
}
