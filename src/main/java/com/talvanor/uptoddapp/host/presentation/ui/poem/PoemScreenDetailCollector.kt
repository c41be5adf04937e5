/*
 * Returns a coroutine block that collects the view model's event flow and stores each emitted
 * message in the error state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.poem

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.ui.poem.viewmodel.PoemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

fun PoemScreenDetailCollector(viewModel : PoemViewModel , errorState : MutableState<String>) : (suspend CoroutineScope.() -> Unit)? {
    return {
        // collectLatest cancels a handler still running when a newer event arrives.
        viewModel.event.collectLatest(PoemScreenDetailErrorCollector(errorState)!!)
    }
}
