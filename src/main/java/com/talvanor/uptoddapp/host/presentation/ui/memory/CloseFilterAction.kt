/*
 * Closes the filter panel by setting the shared selectedFilter flag to false and leaves the
 * applied filters as they are.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import androidx.compose.runtime.MutableState

internal class CloseFilterAction(
    private val selectedFilter: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        selectedFilter.value = false
    }
}
