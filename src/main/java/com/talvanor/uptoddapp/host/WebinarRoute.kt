package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.webinar.WebinarListScreen

/**
 * Content of the webinar list destination: it opens as the live-webinar entry when the screen
 * that navigated here set "IS_LIVE_WEBINAR" on its entry (AppFeatureNavigation's LIVE_WEBINAR).
 */
internal fun webinarContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { _ ->
        WebinarListScreen(
            navController,
            navController.previousBackStackEntry?.savedStateHandle?.get<Boolean>("IS_LIVE_WEBINAR") ?: false
        )
    }
