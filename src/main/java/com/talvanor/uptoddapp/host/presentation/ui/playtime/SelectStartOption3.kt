package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

/** Returns an action that marks startSelected = 3. */
internal fun selectStartOption3(startSelected: MutableState<Int>): () -> Unit = { startSelected.value = 3 }
