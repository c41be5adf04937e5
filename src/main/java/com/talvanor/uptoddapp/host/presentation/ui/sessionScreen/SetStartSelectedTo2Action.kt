/*
 * Sets the selected star index to 2. Submitting then sends rating 3, since one is added.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import androidx.compose.runtime.MutableIntState

internal class SetStartSelectedTo2Action(
    private val startSelectedState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        startSelectedState.intValue = 2
    }
}
