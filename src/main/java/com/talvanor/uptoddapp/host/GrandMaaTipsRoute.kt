package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.grandmaatips.GrandMaaTipsDetailScreen
import com.talvanor.uptoddapp.host.presentation.ui.grandmaatips.GrandMaaTipsScreen

/** Content of the grandma's tips list destination in NavGraphRoutes. */
internal fun grandMaaTipsContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { _ -> GrandMaaTipsScreen(navController) }

/** Content of one tip's detail destination: the tip's id is the path segment. */
internal fun grandMaaTipsDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> GrandMaaTipsDetailScreen(navController, entry.arguments?.getLong("itemID") ?: 0L) }

/** The tip's id: a Long path segment. */
internal val grandMaaTipsItemIdArg: NavArgumentBuilder.() -> Unit = LongArgumentSetup271
