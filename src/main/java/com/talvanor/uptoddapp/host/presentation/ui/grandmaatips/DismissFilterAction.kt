/*
 * Callback that only sets selectedFilter to false and has no reference to FilterViewModel, so
 * filter state is left as it is.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.runtime.MutableState

class DismissFilterAction(
    private val selectedFilter: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        selectedFilter.value = false
    }

}
