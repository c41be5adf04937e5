/*
 * Click callback that takes a daily tip and opens the video screen with the tip's cleaned title
 * and its video.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.dailycheck.DAILYTIP
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen

internal class SuperHomeDailyTipClick(
    private val navController: NavController,
) : Function1<DAILYTIP, Unit> {
    override fun invoke(it: DAILYTIP) {
        // The title is trimmed and every slash is removed, so "  Bath/Time " becomes "BathTime".
        gotToVideoScreen(it.title.trim().replace("/", ""), it.video, navController)
    }
}
