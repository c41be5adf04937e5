/*
 * Click callback that ignores its argument and, when a navController exists, navigates to the kit
 * tutorial list through safeNavigation; null does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class OpenKitTutorialListClick(private val navController: NavController?): (Any) ->Unit {
    override fun invoke(it: Any) {
        navController?.let {
            it.safeNavigation(NavigationList.kitTutorialList)

        }
    }
}
