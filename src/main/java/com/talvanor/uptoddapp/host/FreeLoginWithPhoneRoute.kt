package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login.AddPhoneNumberFreeProgramScreen

/** Content of Free_Login_Screen_Phone_Screen_OTP in NavGraphRoutes: the free program's phone login. */
internal fun freeLoginWithPhoneContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { AddPhoneNumberFreeProgramScreen(navController) }

