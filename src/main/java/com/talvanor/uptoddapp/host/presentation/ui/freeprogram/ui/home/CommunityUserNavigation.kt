/*
 * A string callback that wraps the given value with the COMMUNITY_USER key in an
 * AppFeatureNavigation and navigates to it only when checkUserInput returns false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

private class CommunityUserNavigation(private val navController: NavController?) : (String) -> Unit {
    override fun invoke(it: String) {
        val s = AppFeatureNavigation(
            "COMMUNITY_USER",
            it
        )
        // A null controller skips navigation even when the input check passes.
        if (!s.checkUserInput() && navController != null) {
            navController.navigate(s)
        }
    }
}
