/*
 * Callback form of a boolean toggle over shared MutableState, so every composable that reads that
 * state recomposes on each call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.runtime.MutableState

/**
 * Flips the expand-animation flag.
 */
internal class ToggleExpandLambda(
    private val expandTheAnimation: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        // Each call inverts the current value: false becomes true and true becomes false.
        expandTheAnimation.value = !expandTheAnimation.value
    }
}
