/*
 * Builds a callback that sets the given state to true, which recomposes readers of that state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babytimeline

import androidx.compose.runtime.MutableState

internal fun ShowBookASlotSheetAction(
    showBookASlotSheetState: MutableState<Boolean>
): () -> Unit = { showBookASlotSheetState.value = true }
