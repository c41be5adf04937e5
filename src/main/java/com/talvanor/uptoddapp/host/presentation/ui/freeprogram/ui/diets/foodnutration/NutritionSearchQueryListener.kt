/*
 * Passes each change of the search text to the filter view model, in the same way as
 * FoodSearchQueryListener.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.foodnutration

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

class NutritionSearchQueryListener(
    private val filterViewModel: FilterViewModel
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        filterViewModel.onSearchQueryChanged(it)
    }
}
