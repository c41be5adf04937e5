/*
 * Forwards each change of the search text to the filter view model as a one-argument string
 * callback.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.foodnutration

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

class FoodSearchQueryListener(
    private val filterViewModel: FilterViewModel,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        filterViewModel.onSearchQueryChanged(it)
    }
}
