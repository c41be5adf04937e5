/*
 * Receives broadcasts and sends each known stop action to one of three player services. For each
 * action it makes a new instance of that service. It reads that instance's poemPlayer state
 * through musicIsPoemIsPlaying and passes the result to the instance's playingMusic.
 */
package com.talvanor.uptoddapp.host.domain.network.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talvanor.uptoddapp.host.domain.network.service.MemoryBoosterService
import com.talvanor.uptoddapp.host.domain.network.service.NeuralMusicService
import com.talvanor.uptoddapp.host.domain.network.service.PoemService

class BackgroundPlayer : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        // Actions are matched exactly and case-sensitively, so the intent must carry STOP_MUSIC,
        // STOP_POEM or STOP_Memory. Any other action, or a null intent, does nothing.
        when (intent?.action) {

            "STOP_MUSIC" -> {
                val musicService = NeuralMusicService()
                musicService.playingMusic(musicService.poemPlayer.musicIsPoemIsPlaying())
            }


            "STOP_POEM" -> {
                val poemService = PoemService()
                poemService.playingMusic(poemService.poemPlayer.musicIsPoemIsPlaying())
            }


            "STOP_Memory"->{
                val memoryService = MemoryBoosterService()
                memoryService .playingMusic(memoryService .poemPlayer.musicIsPoemIsPlaying())
            }
        }
    }
}
