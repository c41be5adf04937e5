/*
 * Sets the poll-visibility flag passed in to false when invoked; the caller owns that state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

class HideViewPostPoll(
    private val showViewPostPoll: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showViewPostPoll.value = false
    }
}
