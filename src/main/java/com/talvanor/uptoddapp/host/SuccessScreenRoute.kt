/*
 * The success screen's content reads three arguments. title and desc become "" when absent. path
 * is passed on exactly as read, so a null path reaches SuccessScreenDialog.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.presentation.common.dialog.SuccessScreenDialog

/**
 * Content of SUCCESS_SCREEN_LIST/{title}/{desc}/{path} in NavGraphRoutes: the success screen, which
 * moves on to path (or back, when there is none) after its pause.
 */
internal fun successScreenContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry ->
        SuccessScreenDialog(
            navController,
            entry.arguments?.getString("path"),
            entry.arguments?.getString("title") ?: "",
            entry.arguments?.getString("desc") ?: ""
        )
    }

/**
 * All three specs accept null. Only title and desc get a fallback in successScreenContent.
 */
internal val successTitleArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
internal val successDescArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
internal val successPathArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
