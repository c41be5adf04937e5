package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.babytimeline.FreeBabyTimeline
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.DevelopmentTrackerScreen

// Destinations of the development tracker, milestones and timeline that have no route wrapper of
// their own in host/.

/** The development tracker; the entry carries nothing. */
internal fun developmentItemContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { _ -> DevelopmentTrackerScreen(navController) }

/** The baby growth timeline; the entry carries nothing. */
internal fun freeBabyTimelineContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { _ -> FreeBabyTimeline(navController) }
