/*
 * Callback that sets the shared selection flag to false without touching any filters.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar

import androidx.compose.runtime.MutableState

private class CloseFilterAction(
    private val selectedFilter: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectedFilter.value = false
    }
}
