/*
 * Callbacks a memory booster music source uses to report progress, play state, completion, a ready
 * track or an error; only progress is non-suspending.
 */
package com.talvanor.uptoddapp.host.domain.repository.booster

import com.talvanor.uptoddapp.host.domain.model.memorybooster.MemoryBoosterDetailResponse

interface BoosterStateListener {

    fun progress( progress:Float, time:String)
    suspend fun completedMusic()
    suspend fun playMusic(isPlayingMusic: Boolean)
    suspend fun musicReadyToPLay(music: MemoryBoosterDetailResponse)
    suspend fun onError(e: Exception)

}
