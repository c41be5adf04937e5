/*
 * Focus-change listener that passes the field's current isFocused flag to setIsNameTextIsFocused,
 * so the captured state follows every focus gain and loss.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

private class NameTextFocusListener(
    private val isNameTextIsFocused: MutableState<Boolean>,
) : Function1<FocusState, Unit> {
    override fun invoke(it: FocusState) {
        setIsNameTextIsFocused(
            isNameTextIsFocused = isNameTextIsFocused,
            value = it.isFocused
        )
    }
}
