/*
 * A callback that opens the video screen titled "About Neural Music". It passes the URL state to
 * readVideoUrl when invoked, not when created.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen

internal class OpenAboutNeuralMusicVideo(
    private val navController: NavController,
    private val videoUrl: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        gotToVideoScreen(
            "About Neural Music",
            readVideoUrl(videoUrl),
            navController
        )
    }
}
