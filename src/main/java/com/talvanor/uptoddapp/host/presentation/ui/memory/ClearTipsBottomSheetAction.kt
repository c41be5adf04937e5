/*
 * Resets the shared tips-sheet state to a pair of empty title and message strings.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import androidx.compose.runtime.MutableState

internal class ClearTipsBottomSheetAction(
    private val showTipsBottomSheet: MutableState<Pair<String, String>>,
) : () -> Unit {
    override fun invoke() {
        showTipsBottomSheet.value = Pair("", "")
    }
}
