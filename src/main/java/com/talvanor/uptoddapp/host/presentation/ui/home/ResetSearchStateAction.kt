/*
 * Sets both shared search flags to false, the same values HomeIconClickAction leaves them in after
 * an icon tap.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableState

class ResetSearchStateAction(
    private val isSearchDialogOpenFistTime: MutableState<Boolean>,
    private val showSearchOption: MutableState<Boolean>
) : () -> Unit {
    override operator fun invoke() {
        isSearchDialogOpenFistTime.value = false
        showSearchOption.value = false
    }
}
