/*
 * When the routine's id is not yet in markIDs, this callable hands the view model an empty list,
 * then the routine's id, and sets selectOption to true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.routines.Routine
import com.talvanor.uptoddapp.host.presentation.ui.routines.viewmodel.MarkedRoutineViewModel

class RoutineSelectAction(private val routine: Routine, private val markRoutinesViewModel: MarkedRoutineViewModel, private val markIDs: State<List<Int>>, private val selectOption: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // An id already in markIDs makes the call do nothing, so selectOption and the view model
        // stay as they were.
        if (!markIDs.value.contains(routine.id)) {
            // This runs before updateItemToSelected, so the empty list reaches the view model
            // first and the id second.
            markRoutinesViewModel.addAllItemToSelected(listOf())
            markRoutinesViewModel.updateItemToSelected(routine.id)
            selectOption.value = true
        }
    }
}
