package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.ui.shorts.articles.InShortArticles

/**
 * Destination content for short articles. It sets isFreeProgram to false and freeProgram to null
 * even inside the free program flow. The back-stack entry and animation scope are ignored.
 */
class InShortArticlesContent(
    private val navOrgController: NavController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        val content: @Composable () -> Unit = {
            InShortArticles(
                navController = navOrgController,
                isFreeProgram = false,
                freeProgram = null
            )
        }
        content()
    }
}
