/*
 * Sends the user to the purchase program screen through safeNavigation; when the navigation
 * controller is null, the call is skipped and nothing happens.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

@Suppress("KotlinConstantConditions")
private data class PurchaseProgramClick(
    val navController: NavController?
): ()-> Unit {
    override fun invoke() {
        navController?.safeNavigation(targetRoute = NavigationList.purchaseProgramScreen)
    }
}
