/*
 * Opens the same parental tools route as ParentalToolsNavigation on every invoke, through
 * safeNavigation; a null NavController makes the call a no-op.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class ParentalToolsNavigationTwo(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        navController?.safeNavigation(NavigationList.navigationListForParentalToolsScreen)
    }
}
