/*
 * Invoking it opens the purchase program screen through safeNavigation, and nothing happens when
 * the controller is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class NavigateToPurchaseProgram(private val navController: NavController?){
    operator fun invoke() {
        navController?.safeNavigation(NavigationList.purchaseProgramScreen)
    }
}
