/*
 * Same behaviour as NavigateToBoosterDetail: a tapped BOOSTER item opens the booster detail route
 * with its id.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.devreport.BOOSTER
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class NavigateToBoosterDetailAlt(private val navController: NavController?) :
    (Any) -> kotlin.Unit {
    override fun invoke(it: Any) {
        if (it is BOOSTER) {
            // Plain concatenation builds the same string as the template in
            // NavigateToBoosterDetail. A null controller means no navigation.
            navController?.safeNavigation(NavigationList.memeoryBoosterDetail + "/" + it.id)
        }
    }
}
