/*
 * Opens the yoga detail screen, passing the view model's yoga feature through the current entry's
 * saved state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.home.viewmodel.ParentalHomeScreenViewModel

internal class ParentalHomeScreenYogaDetailClick(
    private val navController: NavController?,
    private val viewModel: ParentalHomeScreenViewModel
) : () -> Unit {
    override fun invoke() {
        // This must run before navigating, while the home entry is still current; a null yoga
        // feature is stored as null.
        navController?.currentBackStackEntry?.savedStateHandle?.set("my_yoga_object", viewModel.feature?.yOGA)
        navController?.safeNavigation(NavigationList.yogaDetailScreen)
    }
}
