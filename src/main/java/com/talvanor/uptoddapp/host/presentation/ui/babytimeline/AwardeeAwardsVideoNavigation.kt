/*
 * Acts as a no-argument callback that opens the video screen, titled with the awardee's name, to
 * play the awardee's awards video.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babytimeline

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.babygrowthtimeline.AllAwardee
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen

internal class AwardeeAwardsVideoNavigation(
    private val awardee: AllAwardee?,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // A null awardee or video sends an empty string as the video source.
        gotToVideoScreen(
            awardee?.name + "'s Awards",
            awardee?.video ?: "",
            navController
        )
    }
}
