/*
 * Flips the expand-animation flag on each call by reading the current value and writing its
 * negation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableState

internal class ToggleExpandAnimationAction(
    private val expandTheAnimation: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        writeExpandTheAnimation(expandTheAnimation, !readExpandTheAnimation(expandTheAnimation))
    }
}
