/*
 * Opens the video screen for one daily tip, passing its title, its video and the nav controller to
 * gotToVideoScreen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.dailyTips

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.dailytip.Data
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen

internal class OpenVideoAction(
    private val res: Data,
    private val navController: NavController,
) : Function0<Unit> {
    override fun invoke() {
        gotToVideoScreen(
            res.title.replace("/", ""),
            res.video,
            navController
        )
    }

}
