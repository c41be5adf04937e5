/*
 * A listener that opens the kit tutorial list. The cognitive and fine physical sections pass it to
 * their kit blocks.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class NavigateToKitTutorialList(private val navController: NavController?) : (Any) -> kotlin.Unit {
    override fun invoke(it: Any) {
        // The tapped item is ignored, so every item leads to the same list.
        navController?.safeNavigation(NavigationList.kitTutorialList)
    }
}
