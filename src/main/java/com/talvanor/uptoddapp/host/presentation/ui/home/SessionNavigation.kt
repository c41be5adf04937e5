/*
 * Each invoke builds an AppFeatureNavigation for "SESSION", reading
 * homePageViewModel.feature?.sESSION?.id at that moment, so the id is null when feature or sESSION
 * is null; a null NavController skips navigation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.home.viewmodel.PremiumHomeScreenViewModel

class SessionNavigation(private val navController: NavController?, private val homePageViewModel: PremiumHomeScreenViewModel) : () -> Unit {
    override fun invoke() {
        navController?.safeNavigation(AppFeatureNavigation("SESSION",homePageViewModel.feature?.sESSION?.id,navController = navController))
    }
}
