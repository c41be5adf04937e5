package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.stories.StoriesDetailScreen

/**
 * A null "itemID" argument, or a missing bundle, reaches StoriesDetailScreen as null rather than
 * failing here.
 */
internal fun storiesDetailContent308(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    StoriesDetailScreen(
        navController,
        it.arguments?.getLong("itemID")
    )
}
