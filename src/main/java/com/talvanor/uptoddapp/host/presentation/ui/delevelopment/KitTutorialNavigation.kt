/*
 * Opens the kit tutorial list for any clicked item and ignores the item itself. When the
 * controller is null, nothing happens.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class KitTutorialNavigation(private val navController: NavController?):(Any)->Unit{
    override fun invoke(p1: Any) {
        navController?.let { navController ->
            safeNavigation(navController, NavigationList.kitTutorialList)
        }
    }
}
