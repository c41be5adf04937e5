/*
 * Provides the navigation destination body for the story detail screen and the argument setup that
 * types its id as a Long.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.presentation.ui.stories.StoriesDetailScreen

/**
 * Reads the id with getLong, so missing arguments give null, while an absent key gives 0L under
 * the Bundle defaults.
 */
internal fun storiesDetailContent308(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    StoriesDetailScreen(
        navController,
        it.arguments?.getLong("itemID")
    )
}

/** The story id in the route, read back as a Long. */
internal val storiesDetailItemIdArg: NavArgumentBuilder.() -> Unit = { type = NavType.LongType }

/**
 * Delegates to storiesDetailContent308 unchanged.
 */
internal fun storiesDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    storiesDetailContent308(navController)
