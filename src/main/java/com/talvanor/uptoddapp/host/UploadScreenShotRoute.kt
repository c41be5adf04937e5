/*
 * Builds the navigation content lambda for the screenshot upload destination.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.certificate.UploadScreenShotScreen

/**
 * Returns a composable lambda that captures the controller, ignores the back stack entry and
 * renders UploadScreenShotScreen.
 */
internal fun uploadScreenShotContent(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    UploadScreenShotScreen(navController)
}
