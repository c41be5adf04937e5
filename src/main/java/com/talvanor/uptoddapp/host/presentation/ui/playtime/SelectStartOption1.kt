package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

/** Returns an action that marks startSelected = 1. */
internal fun selectStartOption1(startSelected: MutableState<Int>): () -> Unit = { startSelected.value = 1 }
