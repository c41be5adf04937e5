/*
 * Flips the bio focus, editable and editing flags together as one tap action.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

internal class BioFocusToggle(
    private val bioTextIsFocused: MutableState<Boolean>,
    private val bioEditable: MutableState<Boolean>,
    private val isBioEditing: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Each flag is negated on its own, so flags that are out of step stay that way: false,
        // false, true becomes true, true, false.
        setBioTextIsFocused(bioTextIsFocused, !getBioTextIsFocused(bioTextIsFocused))
        setBioEditable(bioEditable, !getBioEditable(bioEditable))
        setIsBioEditing(isBioEditing, !getIsBioEditing(isBioEditing))
    }
}
