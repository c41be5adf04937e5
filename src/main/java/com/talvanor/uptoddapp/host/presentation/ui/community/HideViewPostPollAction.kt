/*
 * Hides the view-post poll by writing false into the shared state through writeShowViewPostPoll.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

internal class HideViewPostPollAction(
    val showViewPostPollState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        writeShowViewPostPoll(showViewPostPollState, false)
    }
}
