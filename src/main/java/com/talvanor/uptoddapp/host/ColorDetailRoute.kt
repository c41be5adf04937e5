package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.domain.model.color.Data
import com.talvanor.uptoddapp.host.presentation.ui.color.ColorDetailScreen

/** Content of the colour list destination in NavGraphRoutes. */
internal fun colorListContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> ColorListRoute(navController, this, entry) }

/**
 * Content of the colour detail destination: the colour comes from the list's entry, where
 * ColorDetailNavigation stored it under "my_color_object".
 */
internal fun colorDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { _ ->
        ColorDetailScreen(
            navController,
            navController.previousBackStackEntry?.savedStateHandle?.get<Data>("my_color_object")
        )
    }
