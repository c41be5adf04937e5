/*
 * Routes a post's feature details either to a web page or to in-app feature navigation. The url is
 * checked first and, depending on that check, is given to goToWebUrl. Otherwise the feature name
 * and item id are built into an AppFeatureNavigation for the NavController.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.community.post.PostFeatureDetails
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.goToWebUrl

internal class ViewPostDetailsHandler(
    private val context: Context,
    private val navController: NavController?
) : (PostFeatureDetails) -> Unit {
    override fun invoke(details: PostFeatureDetails) {
        // When checkUserInput returns false for the url, it goes to goToWebUrl (a null url is
        // passed as an empty string) and feature navigation is skipped.
        if (!checkUserInput(details.url)) {
            goToWebUrl(context, details.url ?: "")
            return
        }

        val urlFeature = AppFeatureNavigation(
            feature = details.feature ?: "",
            itemID = details.itemId,
            navController = navController
        )
        // Navigation happens only if the built target also passes the same check and a controller
        // exists.
        if (!checkUserInput(urlFeature) && navController != null) {
            navController.safeNavigation(urlFeature)
        }
    }
}
