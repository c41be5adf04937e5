/*
 * Action that checks whether the routine's id is in the marked-ID list. When it is absent, the
 * action passes an empty list to the view model's addAllItemToSelected, then updates the selection
 * with that id and sets the selection option state to true. When the id is already marked,
 * invoking it does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.routines.Routine
import com.talvanor.uptoddapp.host.presentation.ui.routines.viewmodel.MarkedRoutineViewModel

class SelectRoutineIfAbsent(
    private val routine: Routine,
    private val markRoutinesViewModel: MarkedRoutineViewModel,
    private val markIDsDelegate: State<List<Int>>,
    private val selectOptionDelegate: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The State is read on every invoke, so the check sees the marked IDs current at click
        // time, not at construction.
        if (!routineMonthlyScreenLambda3(markIDsDelegate).contains(routine.id)) {
            markRoutinesViewModel.addAllItemToSelected(listOf())
            markRoutinesViewModel.updateItemToSelected(routine.id)
            routineMonthlyScreenLambda18(selectOptionDelegate, true)
        }

    }

    private fun routineMonthlyScreenLambda3(markIDs: androidx.compose.runtime.State<List<Int>>): List<Int> {
        return markIDs.value
    }

    private fun routineMonthlyScreenLambda18(
        state: MutableState<Boolean>,
        value: Boolean,
    ) {
        state.value = value
    }
}
