/*
 * Creates a new item-loaded flag state starting at false; every call returns a separate
 * MutableState.
 */
package com.talvanor.uptoddapp.host.presentation.ui.stories

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object IsItemLoadedStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
