/*
 * Supplies the composable body for the memory booster detail destination. Per back stack entry,
 * memoryBoosterDetailContent wraps the NavHostController, and the scoped invoke reads the float
 * itemID argument, turns it into an Int and passes it with the controller to
 * MemoryBoosterDetailScreen.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType

import com.talvanor.uptoddapp.host.presentation.ui.memory.MemoryBoosterDetailScreen

class UptoddMainActivityOnCreate2_1_1_292(private val navController: NavHostController) {
@Composable
fun AnimatedContentScope.invoke(
    p1: NavBackStackEntry
): Unit {
        // A null arguments bundle gives 0, while a bundle lacking itemID gives -1 through the -1f
        // default. toInt truncates toward zero, so 2.9f becomes 2.
        val itemId = p1.arguments?.getFloat("itemID", -1f)?.toInt() ?: 0
        MemoryBoosterDetailScreen(navController, itemId)
    }
}

/** The booster id in the route, read back as a float by the destination. */
internal val memoryBoosterItemIdArg: NavArgumentBuilder.() -> Unit = { type = NavType.FloatType }

internal fun memoryBoosterDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> with(UptoddMainActivityOnCreate2_1_1_292(navController)) { invoke(entry) } }
