/*
 * Navigates to the video screen titled "About Neural Music." with the tutorial value read through
 * getTutorials on each call, using the given NavController.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen

private class OpenTutorialAction(
    private val navController: NavController,
    private val tutorials: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        gotToVideoScreen("About Neural Music.", getTutorials(tutorials), navController)
    }
}
