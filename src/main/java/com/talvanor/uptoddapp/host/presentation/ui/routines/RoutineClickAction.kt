/*
 * Binds one Routine to a click callback, giving the UI a no-argument lambda that passes that
 * routine on.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import com.talvanor.uptoddapp.host.domain.model.routines.Routine

class RoutineClickAction(private val onItemClicked: (Routine) -> Unit, private val routine: Routine) : () -> Unit {
    override fun invoke() {
        onItemClicked(routine)
    }
}
