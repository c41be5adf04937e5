package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour.ProgramTourList
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour.ProgramTourScreen

/**
 * Content of the free program tour destination in NavGraphRoutes. The route carries no block
 * list, so the tour opens with none.
 */
internal fun freeProgramTourContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { ProgramTourScreen(navController, listOf()) }

/**
 * Content of the program tour's list destination: its title comes on the previous entry's saved
 * state ("title"), as the tour's View All leaves it.
 */
internal fun freeProgramTourListContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { ProgramTourList(navController, navController.previousBackStackEntry?.savedStateHandle?.get<String>("title") ?: "") }
