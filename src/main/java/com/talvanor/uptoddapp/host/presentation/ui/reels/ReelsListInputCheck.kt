/*
 * Copies the string into errorState only when checkUserInput returns false; otherwise the state
 * keeps its previous value.
 */
package com.talvanor.uptoddapp.host.presentation.ui.reels

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.utils.checkUserInput

class ReelsListInputCheck(private val errorState: MutableState<String>) {

    suspend operator fun invoke(transformed: String) {
        if (!transformed.checkUserInput()) {
            errorState.value = transformed
        }
    }
}
