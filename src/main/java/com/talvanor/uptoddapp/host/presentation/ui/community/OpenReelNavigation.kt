/*
 * Opens the reel screen for a feed item: builds a "REEL" feature navigation from the item's id and
 * the controller, then navigates only if checkUserInput on it returns false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

class OpenReelNavigation(
    private val item: FeedData,
    private val navigation: NavController?
) : (String, String) -> Unit {
    override operator fun invoke(videoUrl1: String, videoUrl2: String) {
        val featureNavigation = AppFeatureNavigation(
            "REEL",
            item.id, navController = navigation
        )
        if (featureNavigation.checkUserInput().not()) {
            // A null controller makes the whole call a no-op.
            navigation?.safeNavigation(featureNavigation)
        }
    }
}
