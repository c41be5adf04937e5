package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.domain.model.toysuggestion.ToysData
import com.talvanor.uptoddapp.host.presentation.ui.toyideas.ToysIdeaDetailScreen

/** Renders the toy idea detail screen with the toy stored in the previous back stack entry's saved state. */
class ToysIdeaDetailRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The toy comes from the previous back stack entry's saved state under "my_toy_object".
        // The screen gets null when there is no previous entry or that key was never set.
        ToysIdeaDetailScreen(
            navController,
            navController.previousBackStackEntry?.savedStateHandle?.get<ToysData>("my_toy_object"),
        )
    }
}

/** Content of the toy idea detail destination in NavGraphRoutes. */
internal fun toysIdeaDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> ToysIdeaDetailRoute(navController)(this, entry) }
