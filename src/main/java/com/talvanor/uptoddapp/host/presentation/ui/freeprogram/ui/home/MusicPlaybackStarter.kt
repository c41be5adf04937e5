package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import android.content.Context
import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel

/**
 * Starts the music service and timer, registers the music callback and checks for
 * previously playing music.
 */
fun startMusicPlayback(musicViewModel: MusicViewModel, context: Context) {
    // The service is started before the callback is registered and before old playback is checked,
    // so those later calls run with it started.
    musicViewModel.startService(context)
    musicViewModel.enableTimer(true)

    musicViewModel.musicCallBack()
    musicViewModel.checkForOldPlayingMusic()
}
