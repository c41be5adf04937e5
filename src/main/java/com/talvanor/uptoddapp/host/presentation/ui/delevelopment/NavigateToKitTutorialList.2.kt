package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

/**
 * The clicked item is ignored; every click opens the kit tutorial list, and a null controller does
 * nothing.
 */
internal class NavigateToKitTutorialList(private val navController: NavController?) : (Any) -> Unit {
    override fun invoke(it: Any) {
        navController?.safeNavigation(
            NavigationList.kitTutorialList
        )
    }
}
