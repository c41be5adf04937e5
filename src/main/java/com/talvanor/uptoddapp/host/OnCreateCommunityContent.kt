/*
 * Renders the community feed destination by reading the isFLG Boolean from the back-stack entry's
 * arguments and passing it, with the nav controller, to CommunityScreen. communityScreenContent
 * builds a fresh OnCreateCommunityContent and calls it with its AnimatedContentScope receiver as
 * the first argument, which gives the receiver-style lambda a composable destination expects.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.community.CommunityScreen

internal class OnCreateCommunityContent(
    private val navController: NavHostController
) : (@Composable (AnimatedContentScope, NavBackStackEntry) -> Unit) {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing arguments bundle or a missing key both give false.
        val isFLG = backStackEntry.arguments?.getBoolean("isFLG", false) ?: false
        CommunityScreen(navController,isFLG)
    }
}

/** Content of the community feed destination in NavGraphRoutes. */
internal fun communityScreenContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> OnCreateCommunityContent(navController)(this, entry) }

/** The feed's isFLG segment: whether it opens outside a home's bottom bar. */
internal val communityIsFlgArg: NavArgumentBuilder.() -> Unit = BoolNavArgument
