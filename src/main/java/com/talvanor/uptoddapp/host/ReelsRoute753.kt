package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType

/**
 * Shows the reels list with a back flag and an optional item id, both read from the entry
 * arguments.
 */
internal class ReelsRoute753(val navController: NavHostController) {
    @Composable
    public operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        var bundle: android.os.Bundle? = it.arguments
        // False when there are no arguments, and also when the key is absent, since getBoolean
        // defaults to false.
        var isBackEnable: Boolean = (bundle != null) && bundle.getBoolean("isBackEnable")
        var bundle2: android.os.Bundle? = it.arguments
        // The item id stays null when arguments or the "ItemID" key are missing.
        com.talvanor.uptoddapp.host.presentation.ui.reels.ReelsList(
            navController,
            isBackEnable,
            bundle2?.getString("ItemID")
        )
    }
}

/** Content of the reels destination in NavGraphRoutes. */
internal fun reelsListContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> ReelsRoute753(navController)(this, entry) }

/** Whether the reels show a back button: a boolean path segment. */
internal val reelsIsBackEnableArg: NavArgumentBuilder.() -> Unit = { TalvanorMainActivityOnCreate770(this) }

/** The reel to open at: a string path segment. */
internal val reelsItemIdArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
