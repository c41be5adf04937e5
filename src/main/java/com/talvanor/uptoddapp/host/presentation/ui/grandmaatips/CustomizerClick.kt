/*
 * Click handler that passes the customizer text to checkUserInput and, from its result, sets one
 * of two Compose flags owned by the caller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.utils.checkUserInput

import kotlin.Unit

class CustomizerClick(
    private val customizer: MutableState<String>,
    private val isItemTranslated: MutableState<Boolean>,
    private val isBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Neither flag is ever cleared here.
        if (!checkUserInput(customizer.value))
            isItemTranslated.value = true
        else
            isBottomSheet.value = true
    }
}
