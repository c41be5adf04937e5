package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.memory.MemoryBoosterDetailScreen

/**
 * Destination content for a single memory booster item, reading the item id from the route
 * arguments.
 */
class UptoddMainActivityOnCreate2_1_1_292(private val navController: NavHostController) {
@Composable
fun AnimatedContentScope.invoke(
    p1: NavBackStackEntry
): Unit {
        // The id is stored as a float and truncated here; an absent key gives -1, while missing
        // arguments give 0.
        val itemId = p1.arguments?.getFloat("itemID", -1f)?.toInt() ?: 0
        MemoryBoosterDetailScreen(navController, itemId)
    }
}
