/*
 * Opens the filter view by setting its shared flag to true when invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.compose.runtime.MutableState

private class ShowFilterAction(
    private val selectedFilter: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectedFilter.value = true
    }
}
