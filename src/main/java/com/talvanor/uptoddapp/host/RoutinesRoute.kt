package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.domain.model.routines.Routine
import com.talvanor.uptoddapp.host.presentation.ui.routines.RoutineDetailsScreen
import com.talvanor.uptoddapp.host.presentation.ui.routines.RoutinesListScreen

/** Content of the routines destination (daily, weekly, monthly and essential pages) in NavGraphRoutes. */
internal fun routineContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { _ -> RoutinesListScreen(navController) }

/**
 * Content of a routine's detail destination: the routine is the one the list left on its entry
 * under "my_routine_object".
 */
internal fun routinesDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { _ ->
        RoutineDetailsScreen(
            navController,
            navController.previousBackStackEntry?.savedStateHandle?.get<Routine>("my_routine_object")
        )
    }
