/*
 * Callback that opens the video screen with a fixed title and the URL held in state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen

private class OpenAboutWebinarsVideo(
    private val navController: NavController?,
    private val videoUrl: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The URL is read on each invoke, so a later update to the state is picked up.
        gotToVideoScreen(
            "About Webinars.",
            videoUrl.value,
            navController
        )
    }
}
