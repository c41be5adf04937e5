/*
 * Renders the post-viewing screen for a navigation route, handing it the controller and the post
 * id taken from the current entry's arguments. communityViewPostContent builds a fresh instance
 * inside the content lambda that a composable route expects. viewPostIdArg declares the id
 * argument as a string, so the value can be read back with getString.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.presentation.ui.community.ViewPostScreen

/** View-post destination content in `TalvanorMainActivity.onCreate`. */
internal class TalvanorMainActivityOnCreateViewPost137(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing argument bundle and a missing POST_ID key both yield an empty string, so
        // ViewPostScreen always gets a non-null id that may be empty.
        ViewPostScreen(navController,
                                            backStackEntry.arguments?.getString("POST_ID", "") ?: "")
    }
}

/** Content factory of the view-post route. */
internal fun communityViewPostContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> TalvanorMainActivityOnCreateViewPost137(navController)(this, entry) }

/** The view-post route's post id. */
internal val viewPostIdArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }
