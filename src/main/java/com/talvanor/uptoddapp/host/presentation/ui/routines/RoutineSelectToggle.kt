/*
 * Callable for a selection control that sends this routine's id to the view model's
 * updateItemToSelected each time it fires.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import com.talvanor.uptoddapp.host.domain.model.routines.Routine
import com.talvanor.uptoddapp.host.presentation.ui.routines.viewmodel.MarkedRoutineViewModel

class RoutineSelectToggle(private val markRoutinesViewModel: MarkedRoutineViewModel, private val routine : Routine) : (Boolean) -> Unit {
    /**
     * isItemSelected is not read, so the same call is made whether the control turns on or off.
     */
    override fun invoke(isItemSelected: Boolean) {
        markRoutinesViewModel.updateItemToSelected(routine.id)
    }
}
