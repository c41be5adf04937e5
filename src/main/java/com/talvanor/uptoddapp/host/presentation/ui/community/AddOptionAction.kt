/*
 * Appends a blank option to the shared option list and raises the separate count that rows read to
 * decide whether to show delete buttons.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class AddOptionAction(
    private val options: SnapshotStateList<String>,
    private val optionSizeState: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        optionSizeState.intValue++
        options.add("")
    }
}
