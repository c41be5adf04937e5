/*
 * Click handler that ignores the tapped item and, when a NavController is present, asks
 * safeNavigation for the kit tutorial list route; otherwise it does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class KitTutorialListNavigation(private val navController: NavController?) :
    (Any) -> Unit {
    override fun invoke(item: Any) {
        navController?.apply {
            safeNavigation(
                this,
                NavigationList.kitTutorialList
            )
        }
    }
}
