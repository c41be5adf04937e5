/*
 * Sets the selected star index to 4. Submitting then sends rating 5, since one is added.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import androidx.compose.runtime.MutableIntState

internal class SetStartSelectedTo4Action(
    private val startSelectedState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        startSelectedState.intValue = 4
    }
}
