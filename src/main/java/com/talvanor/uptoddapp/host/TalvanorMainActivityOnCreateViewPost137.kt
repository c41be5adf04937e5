package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.community.ViewPostScreen

/** View-post destination content in `TalvanorMainActivity.onCreate`. */
internal class TalvanorMainActivityOnCreateViewPost137(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing arguments bundle or a missing POST_ID key both give "", so the screen always
        // receives a non-null id and must handle an empty one.
        ViewPostScreen(navController,
                                            backStackEntry.arguments?.getString("POST_ID", "") ?: "")
    }
}
