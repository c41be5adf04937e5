/*
 * Acts on an item selection only when the routine's id is not already in markIDs. It then updates
 * the view model and sets selectOption to true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.routines.Routine
import com.talvanor.uptoddapp.host.presentation.ui.routines.viewmodel.MarkedRoutineViewModel

internal class RoutineItemSelectAction(
    private val s: Routine,
    private val markRoutinesViewModel: MarkedRoutineViewModel,
    private val markIDs: State<List<Int>>,
    private val selectOption: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        if (s.id !in markIDs.value) {
            // An empty list goes to addAllItemToSelected before updateItemToSelected receives this
            // id. When the id is already marked, none of these three steps run.
            markRoutinesViewModel.addAllItemToSelected(listOf())
            markRoutinesViewModel.updateItemToSelected(s.id)
            selectOption.value = true
        }
    }
}
