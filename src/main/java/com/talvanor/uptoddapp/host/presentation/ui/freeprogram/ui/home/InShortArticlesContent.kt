package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.ui.shorts.articles.InShortArticles

/**
 * Destination content for short articles as a home tab: no back button and no article to open at.
 * The back-stack entry and animation scope are ignored.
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
                controller = navOrgController,
                isBackNav = false,
                itemId = null
            )
        }
        content()
    }
}
