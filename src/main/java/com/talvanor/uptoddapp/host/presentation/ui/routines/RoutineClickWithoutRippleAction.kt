/*
 * Wraps a click callback as a no-argument action that passes the captured Routine to onItemClicked
 * each time it runs.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import com.talvanor.uptoddapp.host.domain.model.routines.Routine

class RoutineClickWithoutRippleAction(
    private val onItemClicked: (Routine) -> Unit,
    private val s: Routine
) : () -> Unit {

    override fun invoke() {
        onItemClicked(s)
    }
}
