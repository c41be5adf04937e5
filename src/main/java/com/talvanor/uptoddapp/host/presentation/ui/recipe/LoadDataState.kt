/*
 * Each call builds a new Boolean Compose state starting at false, so separate calls share nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object LoadDataState : () -> androidx.compose.runtime.MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
