/*
 * Click action for one routine that updates the marked-routine view model and turns the shared
 * selection flag on.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.routines.Routine
import com.talvanor.uptoddapp.host.presentation.ui.routines.viewmodel.MarkedRoutineViewModel

import kotlin.collections.emptyList

class RoutineSelectOnClick(
    private val s: Routine,
    private val markRoutinesViewModel: MarkedRoutineViewModel,
    private val markIDs: State<List<Int>>,
    private val selectOption: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A routine already in the marked IDs is ignored; otherwise the view model receives an
        // empty list, then this ID.
        if (s.id !in markIDs.value) {
            markRoutinesViewModel.addAllItemToSelected(emptyList())
            markRoutinesViewModel.updateItemToSelected(s.id)
            selectOption.value = true
        }
    }
}
