/*
 * Opens the video screen titled "About PlayTime Engagement" with the how-to-use video URL.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen

internal class OpenHowToUseVideoAction(
    private val navController: NavController?,
    private val howToUseUrlDelegate: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The URL is read from state at click time, not when the action is built.
        gotToVideoScreen("About PlayTime Engagement", howToUseUrlDelegate.value, navController)
    }
}
