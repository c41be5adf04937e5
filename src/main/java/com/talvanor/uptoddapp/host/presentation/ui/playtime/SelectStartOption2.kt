package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

/** Returns an action that marks startSelected = 2. */
internal fun selectStartOption2(startSelected: MutableState<Int>): () -> Unit = { startSelected.value = 2 }
