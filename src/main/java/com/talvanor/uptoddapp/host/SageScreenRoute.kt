package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.sage.SageScreen

/**
 * Content of the Sage (previous chats) destination in NavGraphRoutes. The expert whose chats are
 * listed comes from the "DIET_PLAN" value the opening screen left in its saved state; none means
 * Sage itself.
 */
internal fun sageScreenContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    {
        SageScreen(navController, navController.previousBackStackEntry?.savedStateHandle?.get<String>("DIET_PLAN"))
    }
