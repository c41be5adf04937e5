/*
 * Reports whether the held track equals the one read from musicState through getSelectedMusic,
 * comparing with Music's equals rather than identity.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.compose.runtime.State
import com.talvanor.uptoddapp.host.domain.model.music.Music

private class MusicSelectionCheck(
    private val value: Music,
    private val musicState: State<Music>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return getSelectedMusic(musicState) == value
    }
}
