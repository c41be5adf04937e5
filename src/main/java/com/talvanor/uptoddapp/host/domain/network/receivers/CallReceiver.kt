/*
 * Receives a broadcast and, whatever its action or extras, makes a new PoemService,
 * MemoryBoosterService and NeuralMusicService in that order. It calls playingMusic(true) on each
 * one.
 */
package com.talvanor.uptoddapp.host.domain.network.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talvanor.uptoddapp.host.domain.network.service.MemoryBoosterService
import com.talvanor.uptoddapp.host.domain.network.service.NeuralMusicService
import com.talvanor.uptoddapp.host.domain.network.service.PoemService
import com.talvanor.uptoddapp.host.utils.setLogCat

class CallReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // One try block covers all three calls, so an exception from an earlier service stops the
        // later ones from running. The exception is only printed, and the receiver does not
        // rethrow it.
        try {
            setLogCat("TAG_RECIVER_RECIVED", "TAG_RECIVER_RECIVED")

            val poemService = PoemService()
            poemService.playingMusic(true)

            val memoryService = MemoryBoosterService()
            memoryService.playingMusic(true)

            val musicService = NeuralMusicService()
            musicService.playingMusic(true)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
