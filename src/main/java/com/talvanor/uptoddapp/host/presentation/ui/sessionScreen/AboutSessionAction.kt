/*
 * Bundles a navigation controller and a mutable tutorial reference into a no-argument callable for
 * a click handler.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen

/**
 * AboutSessionAction — opens the session tutorial video from SessionScreenList.
 */

internal class AboutSessionAction(
    private val navController: NavController,
    private val sessionTutorial: MutableState<String>,
) : () -> Unit {
    override operator fun invoke() {
        // Reads the tutorial value at call time, so later state updates are used.
        gotToVideoScreen("About Session.", sessionTutorial.value, navController)
    }
}
