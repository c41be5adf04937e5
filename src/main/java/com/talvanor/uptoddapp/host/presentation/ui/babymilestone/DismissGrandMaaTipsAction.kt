/*
 * Callable that hides the GrandMaa tips by setting the shared tips state to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState

class DismissGrandMaaTipsAction(
    private val grandMaaTipsState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setGrandMaaTipsState(grandMaaTipsState, false)
    }
}
