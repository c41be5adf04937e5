/*
 * A callback that calls setShowBookASlotSheet with the shared open state and true each time it
 * runs.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import androidx.compose.runtime.MutableState

internal class OpenBookSlotSheet(
    private val openState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setShowBookASlotSheet(openState, true)
    }
}
