/*
 * A single shared focus callback that accepts every FocusState and does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.flashcard

import androidx.compose.ui.focus.FocusState

internal object FocusChangeIgnore : ((FocusState) -> Unit) {
    override fun invoke(it: FocusState) {
    }
}
