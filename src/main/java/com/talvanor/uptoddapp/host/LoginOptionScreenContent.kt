package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.loginflow.loginoption.LoginOptionScreen

// Content of the login options destination (NavigationList.LoginOptionScreen): the screen needs
// nothing but the graph's navController.
internal fun loginOptionScreenContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { LoginOptionScreen(navController) }
