/*
 * Copies each focus change for the month field into its shared focus state for recomposing
 * readers.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class ParentProfileMonthFocusHandler(
    private val prentalMonthIsFocused: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(isFocused: Boolean) {
        prentalMonthIsFocused.value = isFocused
    }
}
