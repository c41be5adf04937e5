/*
 * Dismiss callback that clears the picker-open flag and leaves any stored date value as it is.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

private class ResetDataPickerClicked(private val dataPickerClicked: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        dataPickerClicked.value = false
    }
}
