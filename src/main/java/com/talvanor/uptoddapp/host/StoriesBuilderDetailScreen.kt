/*
 * Renders the story detail destination, combining values the previous back stack entry left in its
 * saved state handle with this route's arguments for StoriesBuilderDetailList.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.domain.model.kitutorial.Toy
import com.talvanor.uptoddapp.host.presentation.ui.storiebuilder.StoriesBuilderDetailList

class StoriesBuilderDetailScreen(private val navController: NavHostController) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        // Null when there is no previous entry or it never set this key.
        val toy: Toy? = navController.previousBackStackEntry?.savedStateHandle?.get<Toy>("my_toy_selected_item")
        val videoUrl: String? = navController.previousBackStackEntry?.savedStateHandle?.get<String>("video_url")
        val tittle: String? = it.arguments?.getString("tittle")
        // Falls back to "Kit Activity" whether the key is missing or arguments are null.
        val category: String = it.arguments?.getString("category", "Kit Activity") ?: "Kit Activity"
        val imageUrl: String = navController.previousBackStackEntry?.savedStateHandle?.get<String>("image_url") ?: ""
        StoriesBuilderDetailList(navController, toy, videoUrl, tittle, category, imageUrl)
    }
}
