/*
 * Navigates a tapped ACTIVITYPODCAST item to the playTimeFeaturesDetail route with its id
 * appended. Any other item type, or a null controller, does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.devreport.ACTIVITYPODCAST
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

private class PodcastNavigator(private val navController: NavController?) : (Any) -> Unit {
    override fun invoke(item: Any) {
        if (item is ACTIVITYPODCAST) {
            navController?.safeNavigation("${NavigationList.playTimeFeaturesDetail}/${item.id}")
        }
    }
}
