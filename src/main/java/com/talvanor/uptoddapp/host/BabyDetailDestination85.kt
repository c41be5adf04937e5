/*
 * Shows the baby-detail screen as a navigation destination and passes it the mobile code and phone
 * number saved by the previous back stack entry. babyDetailContent creates a new
 * BabyDetailDestination85 each time its lambda runs.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail.BabyDetailScreen
import kotlin.Unit

internal class BabyDetailDestination85(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
    ) {
      // Trace events are emitted only while a trace is running, and each start is paired with the
      // end below.
      if (isTraceInProgress()) {
        traceEventStart(1827697021, 0, -1,
            "com.talvanor.uptoddapp.host.TalvanorMainActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TalvanorMainActivity.kt:668)")
      }
      
      // The earlier screen must put both keys into its savedStateHandle before navigating here.
      // With no previous entry or a missing key, each value falls back to an empty string.
      BabyDetailScreen(navController = navController, mobileCode = navController
          .previousBackStackEntry?.savedStateHandle?.get<String>("mobileCode") ?: "",
          phone = navController.previousBackStackEntry?.savedStateHandle?.get<String>("phoneNumber") ?: "")
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
}

/** Content of NavigationList.BabyDetailScreen in NavGraphRoutes. */
internal fun babyDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> BabyDetailDestination85(navController)(this, entry) }
