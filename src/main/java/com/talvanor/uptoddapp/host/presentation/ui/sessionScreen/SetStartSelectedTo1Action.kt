/*
 * Sets the selected star index to 1. Submitting then sends rating 2, since one is added.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import androidx.compose.runtime.MutableIntState

internal class SetStartSelectedTo1Action(
    private val startSelectedState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        startSelectedState.intValue = 1
    }
}
