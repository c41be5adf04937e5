package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.presentation.ui.babyachiver.ShinningPointScreen

/** The Shining Parents / baby achievers screen's title, e.g. "Shining Parent". */
internal val shiningParentsTitleArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }

/** Its submission type: SHINING_PARENT or BABY_ACHIEVER. */
internal val shiningParentsTypeArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }

/** Content of the shinning_parents/{title}/{type} destination (AppFeatureNavigation's SHINING_PARENT and BABY_ACHIEVER). */
internal fun shiningParentsContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry ->
        ShinningPointScreen(
            navController,
            entry.arguments?.getString("title") ?: "",
            entry.arguments?.getString("type") ?: ""
        )
    }
