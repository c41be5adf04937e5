/*
 * Sets the bio-editable state to the given value directly, without flipping it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

internal class BioEditableToggle(
    private val bioEditable: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        bioEditable.value = value
    }
}
