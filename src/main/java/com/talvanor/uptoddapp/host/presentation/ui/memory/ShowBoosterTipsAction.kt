/*
 * Fills the shared tips-sheet state with this booster's title and important message.
 * ClearTipsBottomSheetAction resets it to empty strings.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.memorybooster.boosterlist.Booster

internal class ShowBoosterTipsAction(
    private val booster: Booster,
    private val showTipsBottomSheet: MutableState<Pair<String, String>>,
) : () -> Unit {
    override fun invoke() {
        showTipsBottomSheet.value = Pair(booster.title, booster.importantMsg)
    }
}
