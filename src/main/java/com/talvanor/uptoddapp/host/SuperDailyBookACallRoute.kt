package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailybookcall.SuperDailyBooKACallScreen

/** The book-a-call screen; the entry carries nothing. */
internal fun superDailyItemContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { _ -> SuperDailyBooKACallScreen(navController) }
