/*
 * Builds a per-toy click callback that passes the toy's id to the view model's selection method.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.toysSelectionScreen

import com.talvanor.uptoddapp.host.domain.model.onboarding.model.toyitem.Toy
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.ToySelectionModel

internal fun selectToyAction(toySelectionViewModel: ToySelectionModel,toy: Toy):() -> Unit = {
    toySelectionViewModel.selectToysID(toy.id)
}
