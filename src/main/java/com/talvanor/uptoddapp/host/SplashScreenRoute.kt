/*
 * Renders the splash destination by handing the NavHostController straight to SplashScreen. Each
 * call of the lambda from splashScreenContent creates a new SplashScreenRoute. It then calls that
 * route's Content extension inside the AnimatedContentScope that the navigation graph supplies.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.splash.SplashScreen

class SplashScreenRoute(private val navController: NavHostController) {

    @Composable
    fun AnimatedContentScope.Content(entry: NavBackStackEntry) {

        SplashScreen(controller = navController)
    }
}

/** Content of the splash destination in NavGraphRoutes. */
internal fun splashScreenContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> with(SplashScreenRoute(navController)) { Content(entry) } }
