/*
 * Returns a coroutine block that first registers the poem listener and then asks the view model
 * whether a poem is already playing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.poem

import com.talvanor.uptoddapp.host.presentation.ui.poem.viewmodel.PoemViewModel
import kotlinx.coroutines.CoroutineScope

fun PoemScreenDetailEffect(viewModel: PoemViewModel) : (suspend CoroutineScope.() -> Unit)? {
    return {
        viewModel.setPoemListener()
        viewModel.checkAyPoemIsPlaying()
    }
}
