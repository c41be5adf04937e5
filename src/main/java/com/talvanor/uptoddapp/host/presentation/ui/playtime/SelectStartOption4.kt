package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

/** Returns an action that marks startSelected = 4. */
internal fun selectStartOption4(startSelected: MutableState<Int>): () -> Unit = { startSelected.value = 4 }
