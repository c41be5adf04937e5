/*
 * Only passes false with the shared selection flag to setSelectedFilter, leaving the filters
 * untouched.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.compose.runtime.MutableState

private class HideFilterAction(
    private val selectedFilter: MutableState<Boolean?>
) : () -> Unit {
    override fun invoke() {
        setSelectedFilter(selectedFilter, false)
    }
}
