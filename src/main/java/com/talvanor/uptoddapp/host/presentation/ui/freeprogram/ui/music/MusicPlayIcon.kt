/*
 * Draws the play or pause icon for one music row by comparing the row's track with the currently
 * selected track.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.music.Music
import com.talvanor.uptoddapp.host.presentation.theme.darkBlueColor

@Composable
fun MusicPlayIcon(music: Music, musicItem: Music?, playing: Boolean) {
    // Pause shows only when a selected track exists, its id equals this row's id, and playing is
    // true. For example, the same id while paused shows play.
    Icon(
        painter = if (musicItem != null && music.id == musicItem.id && playing)
            painterResource(R.drawable.zd_baseline_pause_circle_filled_24) else
            painterResource(R.drawable.zd_video_play),
        contentDescription = "item Click",
        modifier = Modifier
            .size(32.dp),
        tint = darkBlueColor
    )}
