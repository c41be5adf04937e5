/*
 * Callback that writes its fixed index into a shared int state on every call, whatever Boolean it
 * receives.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableIntState

class PollOptionFocusChanged(
    private val index: Int,
    private val isFocused: MutableIntState
) : (Boolean) -> Unit {
    override operator fun invoke(focus: Boolean) {
        isFocused.intValue = index
    }
}
