/*
 * A no-argument callback that opens the purchase program screen through safeNavigation; with a
 * null controller, invoking it does nothing and raises no error.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

private class PurchaseProgramNavigation(
    private val navController: NavController?
) : Function0<Unit> {
    override fun invoke() {
        val it = navController
        if (it != null) {
            it.safeNavigation(NavigationList.purchaseProgramScreen)
        }
    }
}
