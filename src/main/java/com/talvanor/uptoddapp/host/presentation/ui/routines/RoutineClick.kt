/*
 * Click callback bound to one routine; invoking it passes that stored routine to the given
 * handler.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import com.talvanor.uptoddapp.host.domain.model.routines.Routine

class RoutineClick(
    private val onItemClicked: (Routine) -> Unit,
    private val s: Routine,
) : () -> Unit {
    override fun invoke() {
        onItemClicked(s)
    }
}
