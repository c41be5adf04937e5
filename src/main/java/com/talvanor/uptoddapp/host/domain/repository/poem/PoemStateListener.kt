/*
 * Callback contract for a poem player: progress is a plain call, while completion, play state,
 * readiness, track changes and errors are suspend calls.
 */
package com.talvanor.uptoddapp.host.domain.repository.poem

import com.talvanor.uptoddapp.host.domain.model.poem.PoemItem

interface PoemStateListener {
    fun progress(progress:Float, duration: String)
    suspend fun completedMusic()
    suspend fun playMusic(isPlayingMusic: Boolean)
    suspend fun musicReadyToPLay(music: PoemItem)
    suspend fun nextMusic(music: PoemItem)
    suspend fun previous(music: PoemItem)
    suspend fun onError(e: Exception)
}
