/*
 * Callback that writes false into the shared join-detail flag and nothing else.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar

import androidx.compose.runtime.MutableState

private class JoinDetailCloser(
    private val joinDetailOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        joinDetailOpen.value = false
    }
}
