package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.toysSelectionScreen.ToySelectionScreen

/** Content of toysSelection/{isSecondKit} in NavGraphRoutes: the kit's toy list. */
internal fun toysSelectionContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> ToySelectionScreen(navController, entry.arguments?.getBoolean("isSecondKit", false) ?: false) }

/** toysSelection/{isSecondKit}: true for the next kit, false during onboarding. */
internal val toysSelectionIsSecondKitArg: NavArgumentBuilder.() -> Unit = TalvanorMainActivityOnCreateBoolArg143
