package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.presentation.ui.howtouse.HowToUseScreen

/**
 * Content of the how-to-use video destination: the title is the path segment, the video the
 * "link" that gotToVideoScreen left on the previous entry.
 */
internal fun howToUseContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry ->
        HowToUseScreen(
            controller = navController,
            videoId = navController.previousBackStackEntry?.savedStateHandle?.get<String>("link") ?: "",
            title = entry.arguments?.getString("title") ?: ""
        )
    }

/** The how-to-use screen's title: a string path segment. */
internal val howToUseTitleArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
