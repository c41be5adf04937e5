/*
 * Supplies the navigation destination content that shows NewEarnCertificate with the controller,
 * while ignoring the back stack entry and its arguments.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.certificate.NewEarnCertificate

internal fun NewEarnCertificateRoute(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    NewEarnCertificate(navController)
}
