package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail.BabyDetailScreen
import kotlin.Unit

/**
 * Destination content for the baby detail screen, reading phone details left by the previous
 * entry.
 */
internal class BabyDetailDestination85(
    private val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer?,
        p4: Int,
    ) {
      // Trace markers are emitted only while a trace is running, keeping the normal path cheap.
      if (isTraceInProgress()) {
        traceEventStart(1827697021, p4, -1,
            "com.talvanor.uptoddapp.host.TalvanorMainActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TalvanorMainActivity.kt:668)")
      }
      
      // Both values come from the previous back stack entry's saved state; with no previous entry
      // or key, null is passed.
      BabyDetailScreen(navController = navController, mobileCode = navController
          .getPreviousBackStackEntry()?.savedStateHandle?.get<String>("mobileCode"),
          phoneNumber = navController.getPreviousBackStackEntry()?.savedStateHandle?.get<String>("phoneNumber"),
          p3, 8)
      // Closes the trace section opened above, only when tracing is active.
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
}
