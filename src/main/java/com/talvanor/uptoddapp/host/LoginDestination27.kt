package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.login.LoginScreen

/**
 * Shows the login screen without reading any argument from the back stack entry.
 */
internal class LoginDestination27(private val navController: NavHostController) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer?,
        changed: Int,
    ) {
        // Tracing is recorded only while a trace is in progress, and the end call is guarded the
        // same way so the events stay balanced.
        if (isTraceInProgress()) {
            traceEventStart(
                -601479820,
                changed,
                -1,
                "com.talvanor.uptoddapp.host.TalvanorMainActivity.onCreate.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TalvanorMainActivity.kt:408)",
            )
        }
        LoginScreen(navController, composer, 8)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
