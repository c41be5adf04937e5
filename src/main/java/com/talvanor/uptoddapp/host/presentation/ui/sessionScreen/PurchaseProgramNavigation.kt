/*
 * A callable that opens the purchase program screen through safeNavigation; when the NavController
 * is null, calling it does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class PurchaseProgramNavigation(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        navController?.safeNavigation(NavigationList.purchaseProgramScreen)
    }
}
