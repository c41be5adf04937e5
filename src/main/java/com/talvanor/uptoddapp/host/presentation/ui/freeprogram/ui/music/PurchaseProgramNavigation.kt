/*
 * Click handler that opens the purchase program screen through the given controller. It does
 * nothing when the controller is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class PurchaseProgramNavigation(  private val ctrl: NavController?,
) : () -> Unit {
     override fun invoke() {
        ctrl?.safeNavigation( NavigationList.purchaseProgramScreen)
    }

}
