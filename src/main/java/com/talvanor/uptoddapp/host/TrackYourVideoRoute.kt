/*
 * Supplies the navigation destination content that shows TrackYourVideo with the controller, while
 * ignoring the back stack entry and its arguments.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.certificate.TrackYourVideo

internal fun TrackYourVideoRoute(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    TrackYourVideo(navController)
}
