/*
 * Shows the certificate detail destination using a certificate list and a baby info string that
 * the previous back stack entry put in its saved state handle. developmentScreenDetailContent
 * wraps a new route in the lambda form the navigation graph takes.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.domain.model.devreport.certicate.CertificateItem
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.BabyCertificateScreenDetail

class BabyCertificateRoute(private val navController: NavHostController) {

    @Composable
    fun AnimatedContentScope.Content(entry: NavBackStackEntry) {

        // A missing previous entry or a missing "certificate" value yields an empty list.
        val certificateList = navController.previousBackStackEntry
            ?.savedStateHandle
            ?.get<List<CertificateItem>>("certificate") ?: emptyList()


        // There is no fallback here, so certificateName can be null.
        val babyInfo =
            navController.previousBackStackEntry?.savedStateHandle?.get<String>("baby_info")

        BabyCertificateScreenDetail(
            navController = navController,
            items = certificateList,
            certificateName = babyInfo
        )
    }

}

/** Content of the certificate detail destination in NavGraphRoutes. */
internal fun developmentScreenDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> with(BabyCertificateRoute(navController)) { Content(entry) } }
