/*
 * Click handler that sets the shared showSearchOption state to true on each call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableState

class ShowSearchOptionOnClick(private val showSearchOption: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showSearchOption.value = true
    }
}
