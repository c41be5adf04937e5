/*
 * Opens the filter panel by setting the shared selectedFilter flag to true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import androidx.compose.runtime.MutableState

internal class OpenFilterAction(
    private val selectedFilter: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        selectedFilter.value = true
    }
}
