/*
 * Shows the baby certificate screen as a navigation destination. developmentCertificateContent
 * builds a new OnCreateBabyCertificate495 around the shared NavHostController on every call, and
 * gives back the content lambda a destination expects. Inside that lambda it invokes the instance,
 * which forwards only the controller to BabyCertificateScreen.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.BabyCertificateScreen

class OnCreateBabyCertificate495(
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        BabyCertificateScreen(navController)
    }
}

/** Content of the baby certificate list destination in NavGraphRoutes. */
internal fun developmentCertificateContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> OnCreateBabyCertificate495(navController)(this, entry) }
