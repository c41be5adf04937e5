/*
 * Inverts the held isExpanded state on every call; an even number of calls leaves it unchanged.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

class ToggleIsExpandedAction(
    private val isExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isExpanded.value = !isExpanded.value
    }

}
