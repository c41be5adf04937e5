package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.presentation.common.dialog.ParentalUpGradeScreen
import com.talvanor.uptoddapp.host.presentation.ui.home.ParentalHomeScreen

/**
 * Content of the parental (prenatal) home destination: the screen on the shared controller. Its
 * unread count has no bottom bar to reach here, so it is not kept.
 */
internal fun prentalHomeContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { ParentalHomeScreen(navController) {} }

/** Content of the upgrade-to-postnatal destination: the path is the onboarding step to go on to. */
internal fun prentalUpgradeContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> ParentalUpGradeScreen(navController, entry.arguments?.getString("path") ?: "") }

/** The upgrade screen's onboarding step: a string path segment. */
internal val prentalUpgradePathArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
