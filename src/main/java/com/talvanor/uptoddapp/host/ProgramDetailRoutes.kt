/*
 * These are the contents of the program detail and final onboarding destinations. For isBtn,
 * getBoolean's own default of false covers a missing key, and the trailing ?: false covers a
 * missing bundle. Either way the screen receives false.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.onboardingfinal.FinalOnBoardingScreen
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.programdetail.ProgramDetailScreen

// Content factories and argument spec of the last onboarding destinations of NavGraphRoutes.

/** Content of programDetailScreen/{isBtn}: isBtn shows the button that goes on with onboarding. */
internal fun programDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> ProgramDetailScreen(navController, entry.arguments?.getBoolean("isBtn", false) ?: false) }

/**
 * isBtn shares the TalvanorMainActivityOnCreateBoolArg143 spec with the other boolean segments.
 */
internal val programDetailIsBtnArg: NavArgumentBuilder.() -> Unit = TalvanorMainActivityOnCreateBoolArg143

/** Content of NavigationList.finalOnboarding. */
internal fun finalOnboardingContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { FinalOnBoardingScreen(navController) }
