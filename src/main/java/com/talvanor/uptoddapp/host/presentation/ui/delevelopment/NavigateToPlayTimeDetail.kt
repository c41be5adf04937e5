/*
 * A listener for the cognitive activities block. It opens the play-time feature detail for a
 * tapped ACTIVITYPODCAST item.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.devreport.ACTIVITYPODCAST
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class NavigateToPlayTimeDetail(private val navController: NavController?) :
    (Any) -> kotlin.Unit {
    override fun invoke(it: Any) {
        // Other types are ignored. An item with id 12 navigates to the detail route followed by
        // "/12".
        if (it is ACTIVITYPODCAST) {
            navController?.safeNavigation(NavigationList.playTimeFeaturesDetail + "/${it.id}")
        }
    }
}
