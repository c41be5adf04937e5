/*
 * Stores each new bio text and marks the bio as edited.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

internal class BioTextChangeHandler(
    private val isBioEditing: MutableState<Boolean>,
    private val bio: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Any keystroke sets the flag, even one that restores the earlier text, so saving is
        // enabled from then on.
        setIsBioEditing(isBioEditing, true)
        setBio(bio, it)
    }
}
