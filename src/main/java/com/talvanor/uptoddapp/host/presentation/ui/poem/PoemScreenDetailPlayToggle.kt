package com.talvanor.uptoddapp.host.presentation.ui.poem

import androidx.compose.runtime.State
import com.talvanor.uptoddapp.host.presentation.ui.poem.viewmodel.PoemViewModel

/**
 * The listener is registered again on every toggle before play or pause is called.
 */
fun PoemScreenDetailPlayToggle(viewModel : PoemViewModel , isPlaying : State<Boolean>) : ((Boolean) -> Unit)? {
    return {
        viewModel.setPoemListener()
        // The passed flag is ignored; the current playing state decides the toggle
        viewModel.playOrPausePoem(!isPlaying.value)
    }
}
