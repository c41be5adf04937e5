/*
 * Supplies the notification destination's content by reading the Boolean "flag" argument from the
 * back-stack entry and passing it to NotificationScreen as isBottomNav. notificationContent wraps
 * this into a destination content lambda, and notificationFlagArg declares the argument's type.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.notfication.NotificationScreen

class NotificationScreenContent(private val navController: NavHostController) {

    @Composable
    fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // If the entry has no arguments bundle or no "flag" key, the value falls back to false.
        val flag = backStackEntry.arguments?.getBoolean("flag") ?: false
        NotificationScreen(controller = navController, isBottomNav = flag)
    }
}

/** Content of the notification destination in NavGraphRoutes. */
internal fun notificationContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> NotificationScreenContent(navController).invoke(this, entry) }

/** The "flag" segment of the notification route: a Boolean. */
internal val notificationFlagArg: NavArgumentBuilder.() -> Unit = OnCreateBoolArgument
