/*
 * Stores each new handle text and marks the handle as edited.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

internal class InstaHandleChangeHandler(
    private val instaEditing: MutableState<Boolean>,
    private val instHandle: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The flag is raised before the text is stored, whatever the new value is.
        setInstaEditing(instaEditing, true)
        setInstHandle(instHandle, it)
    }
}
