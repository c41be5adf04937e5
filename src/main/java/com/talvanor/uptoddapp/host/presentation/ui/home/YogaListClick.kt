/*
 * Click handler that opens the yoga list screen; it passes no data, and does nothing when the
 * controller is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class ParentalHomeScreenYogaClick(
    private val navController: NavController?
) : () -> Unit {
    override fun invoke() {
        navController?.safeNavigation(NavigationList.yogaListScreen)
    }
}
