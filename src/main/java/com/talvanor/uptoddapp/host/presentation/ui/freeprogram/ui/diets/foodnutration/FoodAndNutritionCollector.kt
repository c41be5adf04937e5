/*
 * Collects the food-nutrition view model's API responses and mirrors them into caller-owned
 * Compose state: a loading flag, error text and two emptiness flags. Non-empty successful payloads
 * go to the filter view model as nutrition or food diet lists. The call suspends for as long as
 * the response flow keeps running, so it belongs in a coroutine scoped to the screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.foodnutration

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.freediets.foodandnutrition.nutriation.NutrationFoodResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.FoodNutritionViewModel
import com.talvanor.uptoddapp.host.domain.model.freediets.foodandnutrition.food.FoodDietResponse
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectFoodAndNutrition(
    viewModel: FoodNutritionViewModel,
    filterViewModel: FilterViewModel,
    isLoading: MutableState<Boolean>,
    error: MutableState<String>,
    isFoodEmpty: MutableState<Boolean>,
    isNutritionEmpty: MutableState<Boolean>
) {
    viewModel.apiResponse.collectLatest { response ->
        when (response) {
            is ApiResponseWrapper.Error -> {
                isLoading.value = false
                error.value = getErrorText(response.data, response.exception)
            }

            is ApiResponseWrapper.Loading -> {
                isLoading.value = true
            }

            is ApiResponseWrapper.Success -> {
                isLoading.value = false
                // The payload is checked against both response types separately, so a null payload
                // matches both nullable checks: each flag becomes false and each setter receives
                // an empty list.
                when (response.data) {
                    is NutrationFoodResponse? -> {
                        isFoodEmpty.value = (response.data as? NutrationFoodResponse?)?.data?.isEmpty() == true
                        // An empty list sets the flag and skips the setter, so the filter keeps
                        // its previous list.
                        if (!isFoodEmpty.value)
                            filterViewModel.setNutrationDiet((response.data as? NutrationFoodResponse?)?.data ?: emptyList())
                    }
                }
                when (response.data) {
                    is FoodDietResponse? -> {
                        isNutritionEmpty.value = (response.data as? FoodDietResponse?)?.data?.isEmpty() == true
                        if (!isNutritionEmpty.value)
                            filterViewModel.setFoodDiet((response.data as? FoodDietResponse?)?.data ?: emptyList())
                    }
                }
            }
        }
    }
}
