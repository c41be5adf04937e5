/*
 * Binds one routine to a click callback, giving a no-argument action that passes that routine on.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import com.talvanor.uptoddapp.host.domain.model.routines.Routine

class ClickedRoutineAction(
    private val onItemClicked: (Routine) -> Unit,
    private val routine: Routine,
) : () -> Unit {
    override fun invoke() {
        onItemClicked(routine)
    }

}
