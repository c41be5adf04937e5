/*
 * Opens the reel screen for the captured post by building an AppFeatureNavigation with the fixed
 * feature name REEL. The target is then handed to safeNavigation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class ViewPostReelNavigation(
    private val feedPost: FeedData,
    private val navController: NavController?
) : (String, String) -> Unit {
    override fun invoke(videoUrl1: String, videoUrl2: String) {
        // The item id comes from the post given at construction, not from the call's arguments,
        // and may be null.
        val urlFeature = AppFeatureNavigation(
            feature = "REEL",
            itemID = feedPost.id,
            navController = navController
        )
        // Navigation runs only when checkUserInput returns false for the target and a controller
        // is present.
        if (!checkUserInput(urlFeature) && navController != null) {
            navController.safeNavigation(urlFeature)
        }
    }
}
