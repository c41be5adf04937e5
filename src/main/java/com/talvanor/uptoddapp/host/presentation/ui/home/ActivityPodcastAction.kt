/*
 * Home-screen click handler that navigates to the ACTIVITY_PODCAST feature through safeNavigation
 * when invoked; with a null navController it does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.home.viewmodel.PremiumHomeScreenViewModel

class ActivityPodcastAction(
    private val navController: NavController?,
    private val homePageViewModel: PremiumHomeScreenViewModel
) : () -> Unit {
    override operator fun invoke() {
        navController?.safeNavigation(
            AppFeatureNavigation(
                feature = "ACTIVITY_PODCAST",
                itemID = homePageViewModel.feature?.aCTIVITYPODCAST?.id,
                navController = navController
            ),
        )
    }
}
