/*
 * Renders the yoga list destination by passing the navigation controller to the list screen, with
 * a helper wrapping the route as NavHost composable content.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.yoga.YogaListScreen

/**
 * Callable route object whose output depends only on the stored controller, not on the scope or
 * back stack entry.
 */
class YogaListRoute350(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry
    ) {
        YogaListScreen(
            controller = navController
        )
    }
}

/** Content of the yoga list destination in NavGraphRoutes. */
internal fun yogaListContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> YogaListRoute350(navController)(this, entry) }
