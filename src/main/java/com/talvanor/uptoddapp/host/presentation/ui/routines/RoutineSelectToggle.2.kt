package com.talvanor.uptoddapp.host.presentation.ui.routines

import com.talvanor.uptoddapp.host.domain.model.routines.Routine
import com.talvanor.uptoddapp.host.presentation.ui.routines.viewmodel.MarkedRoutineViewModel

/**
 * Toggle callback for one routine; the Boolean passed in is ignored, so every call forwards the
 * same id.
 */
class RoutineSelectToggle(
    private val markRoutinesViewModel: MarkedRoutineViewModel,
    private val s: Routine,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        markRoutinesViewModel.updateItemToSelected(s.id)
    }
}
