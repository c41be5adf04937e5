/*
 * Sets the selected star index to 3. Submitting then sends rating 4, since one is added.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import androidx.compose.runtime.MutableIntState

internal class SetStartSelectedTo3Action(
    private val startSelectedState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        startSelectedState.intValue = 3
    }
}
