/*
 * Click handler that opens the session feature with the view model's current session id.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.home.viewmodel.ParentalHomeScreenViewModel

internal class ParentalHomeScreenSessionDetailClick(
    private val navController: NavController?,
    private val viewModel: ParentalHomeScreenViewModel
) : () -> Unit {
    override fun invoke() {
        // A null feature, session or id yields a null id instead of throwing; otherwise the id is
        // converted with toLong.
        navController?.safeNavigation(AppFeatureNavigation("SESSION", viewModel.feature?.sESSION?.id?.toLong()))
    }
}
