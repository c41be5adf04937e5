/*
 * Focus callback that copies whether the field is currently focused into a shared Boolean state
 * that other code can read.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class FocusChangeLambda(
    val isFocusComment: MutableState<Boolean>
) : Function1<FocusState, Unit> {
    override fun invoke(it: FocusState) {
        isFocusComment.value = it.isFocused
    }
}
