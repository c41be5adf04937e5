package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.ui.music.viewmodel.MusicViewModel

internal fun startMusicService(
    vm: MusicViewModel,
    cx: Context,
    loaded: MutableState<Boolean>
) {
    // Fetch the music list only if it has not been loaded yet
    if (!loaded.value) {
        vm.getMusicResponse()
    }
    // Runs on every call, whether or not the list fetch above was triggered.
    vm.startService(cx)
    vm.enableTimer(true)
}
