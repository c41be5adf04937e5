/*
 * Builds the destination shown after the user rates the app: a thin wrapper that passes the
 * navigation controller straight to ThankYouScreenFromAppRating.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ThankYouScreenFromAppRating

/**
 * Holds nothing but the controller, and rateUsThankYouContent creates a fresh instance each time
 * its lambda runs.
 */
class ThankYouRoute409(
    private val navController: NavHostController
) {
    // Destination composable
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        ThankYouScreenFromAppRating(navController)
    }
}

/** Content of the thank-you destination (after rating the app) in NavGraphRoutes. */
internal fun rateUsThankYouContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> ThankYouRoute409(navController).Content(this, entry) }
