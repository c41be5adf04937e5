/*
 * Click handler for a post feature block. It either hands the item's URL to goToWebUrl or builds
 * an in-app destination from the feature name and item id, never both.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import android.content.Context
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.community.post.PostFeatureDetails
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.goToWebUrl

internal class PostDetailsClickHandler(
    private val context: Context,
    private val navController: NavController?
) : (PostFeatureDetails) -> Unit {
    override fun invoke(it: PostFeatureDetails) {
        // When checkUserInput returns false for the URL, the URL path is taken; a null feature
        // becomes empty before routing.
        if (!it.url.checkUserInput()) {
            context.goToWebUrl(url = it.url.orEmpty())
        } else {
            val dest = AppFeatureNavigation(
                it.feature.orEmpty(),
                it.itemId,
                navController = navController
            )
            // Navigation happens only when checkUserInput returns false for the destination.
            if (!dest.checkUserInput()) {
                navController?.safeNavigation(dest)
            }
        }
    }
}
