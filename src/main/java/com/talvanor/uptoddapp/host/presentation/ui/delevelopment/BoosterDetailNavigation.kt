/*
 * Click handler that opens the memory booster detail route for a tapped BOOSTER, with the
 * booster's id appended as the last path segment.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.devreport.BOOSTER
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class BoosterDetailNavigation(private val navController: NavController?) :
    (Any) -> Unit {
    override fun invoke(bootsterId: Any) {
        // Items of any other type are ignored; a null controller also skips navigation.
        if (bootsterId is BOOSTER) {
            navController?.apply {
                // For an id of 42 the route is NavigationList.memeoryBoosterDetail followed by
                // "/42".
                safeNavigation(
                    this,
                    NavigationList.memeoryBoosterDetail + "/" + bootsterId.id
                )
            }
        }
    }
}
