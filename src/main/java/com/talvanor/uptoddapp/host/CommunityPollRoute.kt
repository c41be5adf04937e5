package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.community.CreatePollPostScreen

/** Content of the new-poll destination (community_CREATE_Post_POLL). */
internal fun communityCreatePollContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { _ -> CreatePollPostScreen(navController) }
