/*
 * Closes the poll view by setting its shared visibility flag to false when invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

internal class HidePollAction(
    private val showViewPostPoll: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showViewPostPoll.value = false
    }

}
