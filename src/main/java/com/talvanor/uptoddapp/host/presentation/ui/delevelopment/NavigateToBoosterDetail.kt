/*
 * A suggestion listener that opens the memory booster detail route for a tapped BOOSTER item. The
 * cognitive section uses it for its boosters block.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.devreport.BOOSTER
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class NavigateToBoosterDetail(private val navController: NavController?) :
    (Any) -> kotlin.Unit {
    override fun invoke(it: Any) {
        // Other item types are ignored. An item with id 5 gives the base route followed by "/5".
        if (it is BOOSTER) {
            navController?.safeNavigation(NavigationList.memeoryBoosterDetail + "/${it.id}")
        }
    }
}
