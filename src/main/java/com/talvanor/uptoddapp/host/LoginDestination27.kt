/*
 * Shows the email login screen as a navigation destination. loginScreenContent builds a
 * LoginDestination27 and calls its Content extension inside with(...), which supplies the receiver
 * that extension needs. The back-stack entry is accepted but unused, so only the controller
 * reaches LoginScreen.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.loginflow.login.LoginScreen

internal class LoginDestination27(private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
        LoginScreen(navController)
    }
}

/** Content of the email login destination (NavigationList.LoginScreen) in NavGraphRoutes. */
internal fun loginScreenContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> with(LoginDestination27(navController)) { Content(entry) } }
