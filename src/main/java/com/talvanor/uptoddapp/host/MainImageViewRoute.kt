package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.presentation.common.video.ImageScreen

/**
 * Content of the full-screen image destination: the title is the path segment, the image the
 * "link" that gotToImageScreen left on the previous entry.
 */
internal fun mainImageViewContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry ->
        ImageScreen(
            controller = navController,
            imageUrl = navController.previousBackStackEntry?.savedStateHandle?.get<String>("link"),
            title = entry.arguments?.getString("title")
        )
    }

/** The image screen's title: a string path segment. */
internal val mainImageTitleArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
