/*
 * Renders the yoga detail destination: a callable route object reads the selected yoga item stored
 * by the previous screen and passes it, with the controller, to the detail screen, and a helper
 * wraps it as NavHost content.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.domain.model.yoga.YogaResponseItem
import com.talvanor.uptoddapp.host.presentation.ui.yoga.YogaDetailScreen

/**
 * Implements the composable two-argument function type so an instance can be called directly as
 * destination content.
 */
class YogaDetailRoute355(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry
    ) {
        // The selected item is handed over through the previous entry's saved state
        val yogaItem = navController.previousBackStackEntry?.savedStateHandle?.get<YogaResponseItem>("my_yoga_object")
        // The item is null when there is no previous entry or the key was never set.
        YogaDetailScreen(
            navController = navController,
            selectedYoga = yogaItem
        )
    }
}

/** Content of the yoga detail destination in NavGraphRoutes. */
internal fun yogaDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> YogaDetailRoute355(navController)(this, entry) }
