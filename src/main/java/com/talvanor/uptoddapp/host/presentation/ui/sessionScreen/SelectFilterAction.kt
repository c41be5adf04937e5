/*
 * A callable that sets the shared filter-selected flag to true; this class never sets it back.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import androidx.compose.runtime.MutableState

class SelectFilterAction(private val selectedFilter: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        selectedFilter.value = true
    }
}
