/*
 * Hides the tips bottom sheet but keeps its message text.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

internal class HideTipsBottomSheetAction(
    private val showTipsBottomSheetDelegate: MutableState<Pair<String, Boolean>>
) : () -> Unit {
    override fun invoke() {
        // Only the Boolean half of the pair changes.
        showTipsBottomSheetDelegate.value = Pair(showTipsBottomSheetDelegate.value.first, false)
    }
}
