/*
 * Wraps the shared music bar in a Box so that a close icon can sit on top of it. The bar is told
 * to hide its previous and next buttons and is given empty actions for them, and play and pause go
 * straight to onPlayPause. Padding reaches both the bar and the close icon, so the two stay lined
 * up.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.R

/**
 * The music bar as the music list shows it: one track, so no previous and next; a close button on
 * its corner (onClosePlayer); a tap on the bar calls onClickOfImage and then onCollapse.
 */
@Composable
fun MusicBarFeatureScreenFeatureScreen(
    musicName: String,
    duration: String,
    s3Image: String,
    isPlaying: Boolean,
    progress: Float,
    paddingBottom: Int,
    paddingTop: Int,
    paddingStart: Int,
    paddingEnd: Int,
    onClickOfImage: () -> Unit,
    onPlayPause: (Boolean) -> Unit,
    onClosePlayer: () -> Unit,
    onCollapse: () -> Unit
) {
    // A Box stacks its children, so the bar and the close icon share one area rather than sitting
    // side by side.
    Box {
        // Declared first, so the close icon below is drawn over it.
        MusicBarFeatureScreenFeatureScreen(
            title = musicName,
            min = duration,
            image = s3Image,
            isPlaying = isPlaying,
            progress = progress,
            paddingStart = paddingStart,
            showNextBtn = false,
            showPreBtn = false,
            paddingEnd = paddingEnd,
            paddingTop = paddingTop,
            paddingBottom = paddingBottom,
            itemClicked = {
                onClickOfImage()
                onCollapse()
            },
            play = onPlayPause,
            previous = {},
            next = {}
        )
        // Aligned to the top end with the bar's own end and top padding, so it lands at the bar's
        // inner corner; its 20dp size is the whole tap target.
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = "Close player",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = paddingEnd.dp, top = paddingTop.dp)
                .size(20.dp)
                .clickable { onClosePlayer() }
        )
    }
}
