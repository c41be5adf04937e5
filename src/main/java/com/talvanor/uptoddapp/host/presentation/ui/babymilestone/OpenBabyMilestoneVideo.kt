/*
 * Callback that opens the video screen under a fixed title. It reads the link from shared string
 * state at each call, so later updates to the link are used.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen

class OpenBabyMilestoneVideo(
    private val navController: NavController,
    private val babyMileStoneVideoLink: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        gotToVideoScreen(
            "Baby Milestone",
            babyMileStoneVideoLink.value,
            navController
        )
    }
}
