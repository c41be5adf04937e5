/*
 * Shows the notification permission screen as a navigation destination and reads a Boolean
 * "itemFlag" from the back stack entry's arguments. The class keeps the NavHostController and
 * passes it to the screen. navigationToNotificationContent wraps that call into the content lambda
 * a destination expects, and it builds a new instance each time the lambda runs. Compose runtime
 * trace markers open and close around the body, but only while tracing is active.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.common.permission.NotificationPermissionScreen

internal class TalvanorMainActivityOnCreate775(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        if (isTraceInProgress()) {
            traceEventStart(744725906, 0, -1, "com.talvanor.uptoddapp.host.TalvanorMainActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TalvanorMainActivity.kt:4149)")
        }
        // If the arguments are null or the key is absent, the flag is false.
        NotificationPermissionScreen(navController, entry.arguments?.getBoolean("itemFlag", false) ?: false)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

/** Content of the notification permission destination in NavGraphRoutes. */
internal fun navigationToNotificationContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> TalvanorMainActivityOnCreate775(navController)(this, entry) }

/** The "itemFlag" segment of the notification permission route: a Boolean. */
internal val notificationItemFlagArg: NavArgumentBuilder.() -> Unit = TalvanorMainActivityOnCreateBoolArg143
