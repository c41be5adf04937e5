/*
 * Creates a new full-screen flag state starting at false; each call returns a separate
 * MutableState instance.
 */
package com.talvanor.uptoddapp.host.presentation.ui.stories

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Local State Factories
internal object FullScreenStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
