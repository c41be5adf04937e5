/*
 * No-argument callback that navigates to the purchase program screen; if navController is null,
 * the call does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class FreeHomeOpenPurchaseProgram(
    private val navController: NavController?
) : () -> Unit {

    override fun invoke() {
        navController?.safeNavigation(NavigationList.purchaseProgramScreen)
    }
}
