package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour.ProgramTourScreen

/**
 * Content of the free program tour destination in NavGraphRoutes. The route carries no block
 * list, so the tour opens with none.
 */
internal fun freeProgramTourContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { ProgramTourScreen(navController, listOf()) }
