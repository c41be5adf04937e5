/*
 * Ignores the Boolean the toggle passes in. Each call forwards the captured routine's id to the
 * view model's updateItemToSelected.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import com.talvanor.uptoddapp.host.domain.model.routines.Routine
import com.talvanor.uptoddapp.host.presentation.ui.routines.viewmodel.MarkedRoutineViewModel

internal class RoutineSelectToggleListener(
    private val markRoutinesViewModel: MarkedRoutineViewModel,
    private val s: Routine
) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        markRoutinesViewModel.updateItemToSelected(s.id)
    }
}
