/*
 * Function object that builds a Compose Boolean state starting at false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object IsLikedCompletedStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        // Each call creates a new state object, so separate callers never share one.
        return  mutableStateOf(false)
    }
}
