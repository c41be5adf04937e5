/*
 * Toggles one date filter in a page's observable selection list, removing it if present and adding
 * it otherwise.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.talvanor.uptoddapp.host.domain.model.filter.DateFilter

internal class ToggleDateFilterAction(
    private val pageSelection: SnapshotStateList<DateFilter>,
    private val filter: DateFilter
) : () -> Unit {
    override fun invoke() {
        // Two invocations in a row restore whether this filter is in the list.
        if (pageSelection.contains(filter)) pageSelection.remove(filter)
        else pageSelection.add(filter)
    }
}
