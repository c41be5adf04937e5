/*
 * A click listener that opens the memory booster detail screen for a tapped booster.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.devreport.BOOSTER
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class BoosterNavigation(private val navController: NavController?) : (Any) -> Unit {
    override operator fun invoke(it: Any) {
        // Items of any other type are ignored, as is a null controller; a booster with id 7
        // navigates to memeoryBoosterDetail plus "/7".
        if (it is BOOSTER) {
            navController?.let { controller ->
                controller.safeNavigation(NavigationList.memeoryBoosterDetail + "/${it.id}")
            }
        }
    }
}
