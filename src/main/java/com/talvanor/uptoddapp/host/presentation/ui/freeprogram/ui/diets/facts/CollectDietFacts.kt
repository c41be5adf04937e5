/*
 * Mirrors the view model's diet-facts response stream into two Compose state holders, a loading
 * flag and an error message, and hands successful data back to the view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.facts

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.freediets.fact.DietFactResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.DietFactViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectDietFacts(
    viewModel: DietFactViewModel,
    isLoading: MutableState<Boolean>,
    error: MutableState<String>
) {
    // collectLatest drops an unfinished block when a newer response arrives, and this function
    // only returns once the flow completes.
    viewModel.dietFactsResponse.collectLatest { response ->
        when (response) {
            is ApiResponseWrapper.Error -> {
                isLoading.value = false
                error.value = getErrorText(response.data, response.exception)
            }

            is ApiResponseWrapper.Loading -> isLoading.value = true
            is ApiResponseWrapper.Success -> {
                isLoading.value = false
                // Success data goes back into the view model rather than a local state, and the
                // cast requires the payload to be a DietFactResponse.
                viewModel.setDietFacts(response.data as DietFactResponse)
            }
        }
    }
}
