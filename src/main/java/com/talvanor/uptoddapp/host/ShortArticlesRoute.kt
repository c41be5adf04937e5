package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.presentation.ui.shorts.articles.InShortArticles

/**
 * Content of the in-short articles destination: flag says whether it opened as a screen of its own
 * (with a back button) and itemId is the article to open at.
 */
internal fun shortArticlesContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry ->
        InShortArticles(
            controller = navController,
            isBackNav = entry.arguments?.getBoolean("flag") ?: false,
            itemId = entry.arguments?.getString("itemId")
        )
    }

/** The flag: a boolean path segment. */
internal val shortArticlesFlagArg: NavArgumentBuilder.() -> Unit = { TalvanorMainActivityOnCreate211650(this) }

/** The article's id: a string path segment. */
internal val shortArticlesItemIdArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
