/*
 * Navigation callback that opens the reel destination for one feed item. Both video URL arguments
 * are ignored: the destination comes only from the "REEL" feature name and the feed id.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.community.post.FeedData
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class FeedReelNavigation(
    private val feedData: FeedData,
    private val navController: NavController?
) : (String, String) -> Unit {
    override fun invoke(videoUrl1: String, videoUrl2: String) {
        val dest = AppFeatureNavigation(
            "REEL",
            feedData.id,
            navController = navController
        )
        // Navigation runs only when checkUserInput on the destination returns false and a
        // controller exists.
        if (!dest.checkUserInput()) {
            navController?.safeNavigation(dest)
        }
    }
}
