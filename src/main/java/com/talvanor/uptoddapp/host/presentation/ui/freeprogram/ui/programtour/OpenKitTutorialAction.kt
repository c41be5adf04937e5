/*
 * Acts as a no-argument click callback whose outcome depends only on whether the block list has
 * entries: it either flags the kit tutorial sheet or opens a video screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen
import com.talvanor.uptoddapp.host.utils.constant.mainKitTutorialVideo

class OpenKitTutorialAction
internal constructor(
private val blockList: List<String>,
private val navController: NavController,
private val showKitTutorialSheet: MutableState<Boolean>,
) : () -> Unit {

override fun invoke() {
        // One entry is enough for the sheet path; an empty list plays mainKitTutorialVideo
        // instead.
        if (blockList.isNotEmpty()) {
            setShowKitTutorialSheet(
                showKitTutorialSheet = showKitTutorialSheet,
                value = true
            )
        } else {
            gotToVideoScreen(
                title = "Kit Tutorials",
                videoUrl = mainKitTutorialVideo,
                navController = navController
            )
        }
    }
}
