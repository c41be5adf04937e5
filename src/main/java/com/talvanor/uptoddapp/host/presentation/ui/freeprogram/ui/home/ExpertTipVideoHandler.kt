/*
 * A callback for a tapped daily tip that builds an analytics event tagged EXPERT_TIP and
 * INTRO_PROGRAM, then opens the video screen for the tip's video.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.dailycheck.DAILYTIP
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelEvent
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen

internal class ExpertTipVideoHandler(private val navController: NavController?) : (DAILYTIP) -> Unit {
    override fun invoke(it: DAILYTIP) {
        MixPanelEvent("EXPERT_TIP", "INTRO_PROGRAM")
        // The title is trimmed and every slash is removed before it is passed on, so " Tummy/Time
        // " arrives as "TummyTime".
        gotToVideoScreen(
            it.title.trim().replace("/", ""),
            it.video,
            navController
        )
    }
}
