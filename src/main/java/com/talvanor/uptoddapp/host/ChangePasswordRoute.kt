/*
 * Supplies the navigation destination content for the change-password screen, reading the email
 * and mode flag from the back stack entry's arguments and passing both to ChangePassword.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.loginflow.changepassword.ChangePassword

internal fun ChangePasswordRoute(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    val email = backStackEntry.arguments?.getString("email")
    val changePassword = backStackEntry.arguments?.getBoolean("changePassword", true) ?: true
    ChangePassword(navController, email, changePassword)
}
