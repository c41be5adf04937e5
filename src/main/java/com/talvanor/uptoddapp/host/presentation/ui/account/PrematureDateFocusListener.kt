/*
 * Focus callback that records in isPrematureDateFocused whether the premature date field currently
 * has focus.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class PrematureDateFocusListener(
    private val isPrematureDateFocused: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        isPrematureDateFocused.value = value
    }
}
