/*
 * Renders the program tour's item detail screen for a navigation entry. It reads the title, screen
 * type and image type from the saved state of the entry below it on the back stack, not from route
 * arguments. The class holds the controller so the composable can reach that previous entry and
 * hand the controller on to ItemDetailScreen. The wrapper function at the end adapts the class to
 * the lambda shape a destination expects, building a new instance each time the lambda runs.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour.ItemDetailScreen
import com.talvanor.uptoddapp.host.utils.setLogCat

internal class TalvanorMainActivityOnCreate211644(
  private val navController: NavHostController,
) {
  @Composable
  operator fun invoke(
    scope: AnimatedContentScope,
    entry: NavBackStackEntry,
  ) {
    // Trace markers are emitted only while a composition trace is being recorded; otherwise this
    // block is just the check.
    if (isTraceInProgress()) {
      traceEventStart(
          -2050445773,
          0,
          -1,
          "com.talvanor.uptoddapp.host.TalvanorMainActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TalvanorMainActivity.kt:3393)",
      )
    }
    // The detail screen's arguments are passed through the previous entry's saved state
    val title = navController.previousBackStackEntry?.savedStateHandle?.get<String>("TITLE") ?: ""
    // If there is no previous entry or a key is missing, that value falls back to an empty string,
    // so the screen can receive three empty strings.
    val screenType = navController.previousBackStackEntry?.savedStateHandle?.get<String>("SCREEN_TYPE") ?: ""
    val imageType = navController.previousBackStackEntry?.savedStateHandle?.get<String>("IMAGE_TYPE") ?: ""
    // Logs the three values joined by the word "and", in read order: title, screen type, image
    // type.
    setLogCat("TAG_TALVANOR_MAIN_ACTIVITY", "$title and $screenType and $imageType")
    // The argument order differs from the read order: screen type is passed before title.
    ItemDetailScreen(navController, screenType, title, imageType)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }
}

/** Content of the program tour's item detail destination in NavGraphRoutes. */
internal fun freeProgramTourDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> TalvanorMainActivityOnCreate211644(navController)(this, entry) }
