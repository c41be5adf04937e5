/*
 * Callback that takes a Boolean but ignores it, and always asks the view model to update the
 * selection for its fixed routine's id.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import com.talvanor.uptoddapp.host.domain.model.routines.Routine
import com.talvanor.uptoddapp.host.presentation.ui.routines.viewmodel.MarkedRoutineViewModel

class UpdateSelectedItemLambda(
    private val markRoutinesViewModel: MarkedRoutineViewModel,
    private val routine: Routine,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        markRoutinesViewModel.updateItemToSelected(routine.id)
    }

}
