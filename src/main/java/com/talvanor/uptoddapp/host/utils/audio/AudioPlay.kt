/*
 * Plays one raw audio resource through a held MediaPlayer: initAudio creates and starts it, and
 * stopAudio stops, releases and clears it.
 */
package com.talvanor.uptoddapp.host.utils.audio

import android.content.Context
import android.media.MediaPlayer
import com.talvanor.uptoddapp.host.utils.setLogCat

class AudioPlay(private val context: Context) {
    private var mediaPlayer: MediaPlayer? = null
    fun initAudio(audioID: Int) {
        try {
            // create returns null if preparation fails, so the safe call then skips start.
            mediaPlayer = MediaPlayer.create(context, audioID)
            mediaPlayer?.start()
        } catch (e: Exception) {
            setLogCat("TAG_AUDIO", "Audio Error ${e.localizedMessage}")
        }
    }

    fun stopAudio() {
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (e: Exception) {

        }
    }
}
