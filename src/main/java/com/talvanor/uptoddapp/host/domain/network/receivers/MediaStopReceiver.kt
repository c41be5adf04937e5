/*
 * Receives a broadcast and, for any non-null intent, makes a new NeuralMusicService and calls
 * playingMusic(true) on it.
 */
package com.talvanor.uptoddapp.host.domain.network.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talvanor.uptoddapp.host.domain.network.service.NeuralMusicService
import com.talvanor.uptoddapp.host.utils.setLogCat

class MediaStopReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        val musicType=intent?.getStringExtra("musicType")

        setLogCat("INTENT_EXTRA", "onReceive: ${intent} and $musicType")

        // The musicType extra is only logged. The action and extras do not change what happens.
        intent?.let {
            setLogCat("TAG_RESPONSE_ITEM", "onReceive: item clicked for response ")

            val musicService=NeuralMusicService()
            musicService.playingMusic(true)

        }

    }

}
