/*
 * Click handler, usable as an (Any) -> Unit function, that opens the kit tutorial list.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class KitTutorialClick(val navController: NavController?) : (Any) -> Unit{
    override fun invoke(p1: Any) {
        // The clicked item is ignored, and a null controller does nothing.
        navController?.safeNavigation(NavigationList.kitTutorialList)
    }
}
