/*
 * Factory that returns a new Compose state starting at false on every call, so no two callers
 * share it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ItemTranslatedState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
