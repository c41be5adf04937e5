/*
 * Copies each focus flag for the pineCode field into shared boolean state, true while the field is
 * focused.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.runtime.MutableState

internal class PineCodeFocusChanged(
    val isPineCodeFocusedText: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(focused: Boolean) {
        isPineCodeFocusedText.value = focused
    }
}
