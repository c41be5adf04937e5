/*
 * Waits 500 ms, then, if the activity's static navigation flag is set, builds an
 * AppFeatureNavigation from its static path and item. It navigates only when checkUserInput
 * returns false and a controller exists.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.TalvanorMainActivity
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput
import kotlinx.coroutines.delay

suspend fun navigateAfterDelay(navController: NavController?) {

    // Suspends without blocking and is cancelled with its coroutine.
    delay(500)

    if (TalvanorMainActivity.isNavigationDone) {
        val navPath = TalvanorMainActivity.Nav_PATH
        val navItem = TalvanorMainActivity.Nav_item

        val newFeature = AppFeatureNavigation(navPath, navItem)

        if (!newFeature.checkUserInput() && navController != null) {
            navController.safeNavigation(newFeature)
        }
    }
}
