/*
 * Does the same toggle as ToggleDateFilterAction, shaped as a callback that receives a Boolean.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.talvanor.uptoddapp.host.domain.model.filter.DateFilter

internal class ToggleDateFilterOnChange(
    private val pageSelection: SnapshotStateList<DateFilter>,
    private val filter: DateFilter
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // The checked argument is not read, and only whether pageSelection already holds the
        // filter decides removal or addition.
        if (pageSelection.contains(filter)) pageSelection.remove(filter)
        else pageSelection.add(filter)
    }
}
