/*
 * A callable that flips the shared expand flag, so each call reverses the previous state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.runtime.MutableState

internal class ExpandToggleAction(private val expandTheAnimation: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expandTheAnimation.value = !expandTheAnimation.value
    }
}
