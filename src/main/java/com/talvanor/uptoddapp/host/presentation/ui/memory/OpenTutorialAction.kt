/*
 * Opens the video screen for the memory booster tutorial. It reads the link from shared state at
 * tap time, so the latest value is used.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen

internal class OpenTutorialAction(
    private val navController: NavController,
    private val tutorialLink: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        gotToVideoScreen(
            "Memory Booster",
            tutorialLink.value,
            navController
        )
    }
}
