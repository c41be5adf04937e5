/*
 * Click callback that ignores its argument and opens the kit tutorial list; a null navController
 * makes it a no-op.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class KitTutorialListClick(private val navController: NavController?) : (Any)->Unit {
    override fun invoke(p1: Any) {
        navController?.safeNavigation(NavigationList.kitTutorialList)
    }
}
