/*
 * Shows the ask-question screen as a navigation destination. askQuestionContent wraps a new
 * AskQuestionDestination265 in the content lambda a nav graph expects. invoke reads the sessionID
 * and feature arguments from the back-stack entry and passes them, with the controller, to
 * AskQuestionScreen. The two argument builders declare both arguments as strings, and only feature
 * may be null.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.askquestion.AskQuestionScreen

internal class AskQuestionDestination265(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The trace section is opened only while a trace is being recorded, so this start check
        // and the end check below must stay paired.
        if (isTraceInProgress()) {
            traceEventStart(
                -582470080,
                0,
                -1,
                "com.talvanor.uptoddapp.host.TalvanorMainActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TalvanorMainActivity.kt:1621)",
            )
        }
        // A missing bundle or key yields the string "-1L", not a number.
        val sessionID = entry.arguments?.getString("sessionID", "-1L") ?: "-1L"
        val feature = entry.arguments?.getString("feature")
        AskQuestionScreen(navController, sessionID, feature)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

/** Content of the ask-question destination in NavGraphRoutes. */
internal fun askQuestionContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> AskQuestionDestination265(navController)(this, entry) }

/** The item's id and its feature (SESSION, WEBINAR, SHORT): Strings. */
internal val askQuestionSessionIdArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }
internal val askQuestionFeatureArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
