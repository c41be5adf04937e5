/*
 * Invoking this handler navigates to NavigationList.navigationListForParentalToolsScreen through
 * safeNavigation; with a null NavController the safe call skips it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class ParentalToolsNavigation(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        navController?.safeNavigation(NavigationList.navigationListForParentalToolsScreen)
    }
}
