package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.CommunityVideoPlayer

/**
 * Content factory of the community video route: the video's two urls come from the entry that
 * opened it, where NavigateToVideoLoading stores them as "link" and "link2" before navigating.
 */
internal fun communityVideoLoadingContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry ->
        CommunityVideoPlayer(
            navController,
            entry.arguments?.getString("title") ?: "",
            navController.previousBackStackEntry?.savedStateHandle?.get<String>("link"),
            navController.previousBackStackEntry?.savedStateHandle?.get<String>("link2"),
        )
    }

/** The community video route's title. */
internal val videoLoadingTitleArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
