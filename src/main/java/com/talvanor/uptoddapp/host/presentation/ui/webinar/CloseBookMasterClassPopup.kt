/*
 * Callback that writes false into the given popup flag and touches no other state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar

import androidx.compose.runtime.MutableState

private class CloseBookMasterClassPopup(
    private val showBookMasterClassPopup: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showBookMasterClassPopup.value = false
    }
}
