/*
 * A callback that sets the shared selectedFilter state to true each time it runs and never sets it
 * back.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.runtime.MutableState

private class SelectFilterAction(
    private val selectedFilter: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        selectedFilter.value = true
    }
}
