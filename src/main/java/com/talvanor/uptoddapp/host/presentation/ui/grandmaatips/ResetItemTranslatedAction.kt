/*
 * A no-argument callback that sets the shared item-translated flag back to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.runtime.MutableState

class ResetItemTranslatedAction(
    private val isItemTranslated: MutableState<Boolean>
) :
    () -> Unit {
    override fun invoke() {
        isItemTranslated.value = false
    }
}
