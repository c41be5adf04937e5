/*
 * Click callback that opens the play-time feature detail for an ACTIVITYPODCAST item, passing its
 * id as a path segment.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.devreport.ACTIVITYPODCAST
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class PlayTimeFeatureClick(private val navController: NavController?) : ((Any)-> Unit) {
    override fun invoke(p1: Any) {
        // Arguments of any other type match no branch and are ignored.
        when(p1){
            is ACTIVITYPODCAST ->{
                navController?.safeNavigation(NavigationList.playTimeFeaturesDetail+"/"+p1.id)
            }
        }
    }

}
