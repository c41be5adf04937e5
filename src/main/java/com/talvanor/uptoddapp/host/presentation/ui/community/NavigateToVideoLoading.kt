/*
 * Click handler that opens the community video loading screen for the media pair held in a Compose
 * state. It rereads the pair at each step and checks the full and compressed URLs with
 * checkUserInput. Only when both checks return false does it store the URLs in the current back
 * stack entry's saved state and navigate.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.community.post.MediaUrlDetail
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class NavigateToVideoLoading(
    private val navController: NavController?,
    private val value: State<Pair<String, MediaUrlDetail>?>
) : () -> Unit {

    override fun invoke() {
        // The state must hold a pair by now, since a null value throws at this unwrap.
        val mediaUrlDetail = value.getMediaPair()!!
        if (!mediaUrlDetail.second.mediaUrl.checkUserInput()) {
            val mediaUrlDetail2 = value.getMediaPair()!!
            if (!mediaUrlDetail2.second.compressedMediaUrl.checkUserInput()) {
                // Hand both media URLs to the video loading screen before navigating there
                navController?.currentBackStackEntry?.savedStateHandle?.set("link", value.getMediaPair()!!.second.mediaUrl)
                navController?.currentBackStackEntry?.savedStateHandle?.set("link2", value.getMediaPair()!!.second.compressedMediaUrl)
                // The route is the video loading destination with a Community suffix. A null
                // navController skips the saves and navigation without error.
                navController?.safeNavigation("${NavigationList.communityVideoLoading}/Community")
            }
        }
    }
}

/** The stories screen's media pair (type, media) that this click reads. */
private fun State<Pair<String, MediaUrlDetail>?>.getMediaPair() = value
