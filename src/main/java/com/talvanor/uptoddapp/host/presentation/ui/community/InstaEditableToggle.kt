/*
 * Sets the Instagram-editable state to the given value directly, without flipping it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

internal class InstaEditableToggle(
    private val instaEditable: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        instaEditable.value = value
    }
}
