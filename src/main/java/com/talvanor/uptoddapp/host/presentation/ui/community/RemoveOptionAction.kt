/*
 * Deletes the option at a fixed index and lowers the shared count, but keeps at least one option;
 * the index is captured when the handler is built.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class RemoveOptionAction(
    private val options: SnapshotStateList<String>,
    private val optionIndex: Int,
    private val optionSizeState: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        if (optionSizeState.intValue > 1) {
            options.removeAt(optionIndex)
            optionSizeState.intValue--
        }
    }
}
