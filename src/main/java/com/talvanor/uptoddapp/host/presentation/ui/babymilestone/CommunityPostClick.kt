/*
 * Click handler that opens the community post destination through the held controller, but only
 * after checkUserInput allows it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

private class CommunityPostClick(
    private val navController: NavController?,
) : (() -> Unit) {

    override fun invoke() {
        val userInput = AppFeatureNavigation("COMMUNITY_POST", null)
        if (!checkUserInput(userInput)) {
            // A null controller makes this safe call skip navigation silently.
            navController?.navigate(userInput)
        }
    }
}
