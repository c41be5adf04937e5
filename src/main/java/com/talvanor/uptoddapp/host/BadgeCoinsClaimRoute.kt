package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.presentation.ui.badge.BadgeCoinsClaimScreen

/**
 * Content of the badge-coins claim destination: the badge's name, level, the coins earned and the
 * balance are the path segments (in that order, as the mark-feature handlers build them), its
 * picture the "img" they left on the previous entry.
 */
internal fun badgeCoinsClaimContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry ->
        BadgeCoinsClaimScreen(
            controller = navController,
            title = entry.arguments?.getString("title") ?: "",
            level = entry.arguments?.getString("level_img") ?: "",
            coins = entry.arguments?.getString("coin_item") ?: "",
            totalCoins = entry.arguments?.getString("total_coin_item") ?: "",
            image = navController.previousBackStackEntry?.savedStateHandle?.get<String>("img")
        )
    }

/** The badge's name: a string path segment. */
internal val badgeTitleArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }

/** The badge's level (the handlers put currentLevel in this segment): a string path segment. */
internal val badgeLevelImgArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }

/** The coins the task earned: a string path segment. */
internal val badgeCoinItemArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }

/** The user's coin balance: a string path segment. */
internal val badgeTotalCoinItemArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
