/*
 * Turns the diet facts stream into either an error message or meal data stored on the view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietmeal

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.everydaydiet.EveryDayMealResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.EveryDayDietViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectDietFacts(
    everyDayDietPlan: EveryDayDietViewModel,
    error: MutableState<String?>
) {
    // collectLatest only returns when the flow completes, and a new emission cancels unfinished
    // handling of the previous one.
    everyDayDietPlan.dietFactsResponse.collectLatest { diet ->
        when (diet) {
            is ApiResponseWrapper.Error<*> -> error.value = getErrorText(diet.data, diet.exception)
            is ApiResponseWrapper.Loading<*> -> {}
            is ApiResponseWrapper.Success<*> -> {
                // A null payload is skipped, and any earlier error text stays in place.
                val data = diet.data as EveryDayMealResponse?
                data?.let { everyDayDietPlan.addBabyMealsResponse(it) }
            }
        }
    }
}
