/*
 * Supplies the composable body for the memory booster list destination. For each back stack entry,
 * memoryBoosterListContent wraps the NavHostController in UptoddMainActivityOnCreate2_1_1_286 and
 * calls its scoped invoke, which renders MemoryBoosterListScreen.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.memory.MemoryBoosterListScreen

class UptoddMainActivityOnCreate2_1_1_286(private val navController: NavHostController) {
@Composable
fun AnimatedContentScope.invoke(
    p1: NavBackStackEntry
): Unit {
        MemoryBoosterListScreen(navController)
    }
}

/**
 * The with block is required because invoke is a member extension on AnimatedContentScope,
 * callable only with the wrapper as dispatch receiver.
 */
internal fun memoryBoosterListContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> with(UptoddMainActivityOnCreate2_1_1_286(navController)) { invoke(entry) } }
