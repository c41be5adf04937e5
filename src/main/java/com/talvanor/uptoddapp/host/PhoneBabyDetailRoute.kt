package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail.AddPhoneNumberFreeProgramScreenOnboarding

/** Content of PHONE_BABY_DETAIL_SCREEN in NavGraphRoutes: the phone number asked during onboarding. */
internal fun phoneBabyDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { AddPhoneNumberFreeProgramScreenOnboarding(navController) }
