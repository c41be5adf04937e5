/*
 * Connects the free program login destination to navigation. A factory built from the nav
 * controller returns a lambda that runs in an AnimatedContentScope for each back stack entry. It
 * calls the route composable, which renders the login screen with the controller.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login.FreeProgramLoginScreen

@Composable
fun FreeProgramLoginRoute(
  navController: NavHostController,
  scope: AnimatedContentScope,
  entry: NavBackStackEntry
) {
  FreeProgramLoginScreen(navController)
}

/** Content of NavigationList.freeParentingLoginScreen in NavGraphRoutes. */
internal fun freeParentingLoginScreenContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> FreeProgramLoginRoute(navController, this, entry) }
