/*
 * Callbacks for playback events: errors, a ready track, progress with a time string, completion,
 * track changes, timer text and play state; only progress does not suspend.
 */
package com.talvanor.uptoddapp.host.domain.repository.music

import com.talvanor.uptoddapp.host.domain.model.music.Music

interface MusicStateListener {
    suspend fun onError(e: Exception?)
    suspend fun musicReadyToPLay(music: Music?)
    fun progress(progress: Float, time: String)
    suspend fun completedMusic()
    suspend fun nextMusic(music: Music)
    suspend fun previous(music: Music)
    suspend fun setTimer(string: String)
    suspend fun playMusic(isPlayingMusic: Boolean)
}
