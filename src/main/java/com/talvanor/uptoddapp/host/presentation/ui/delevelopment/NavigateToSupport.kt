/*
 * A callback with no arguments that opens the support screen through the optional controller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

/**
 * Its type is () -> Unit rather than (Any) -> Unit, so it fits callbacks that pass no item.
 */
class NavigateToSupport(private val navController: NavController?) : () -> kotlin.Unit {
    override fun invoke() {
        navController?.safeNavigation(NavigationList.supportScreen)
    }
}
