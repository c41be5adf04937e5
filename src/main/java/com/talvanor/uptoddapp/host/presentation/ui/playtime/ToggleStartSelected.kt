package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

/** Sets startSelected to -1 when it is 0, otherwise resets it to 0. */
internal fun toggleStartSelected(startSelected: MutableState<Int>): () -> Unit = {
    if (startSelected.value == 0) startSelected.value = -1 else startSelected.value = 0
}
