/*
 * Collects the recipe list view model's API responses: a failure writes readable text into the
 * shared error state, and a success hands the list to the view model and seeds favourite marks
 * from completed recipes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.recipelist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.freediets.recipe.RecipesListResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.RecipeListViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectRecipeList(
    viewModel: RecipeListViewModel,
    error: MutableState<String>,
    markViewModel: MarkFeatureViewModel,
    markFavRequest: State<List<Int>>
) {
    // collectLatest drops work on an older emission once a newer one arrives, and this call stays
    // suspended while collecting.
    viewModel.apiResponse.collectLatest {
        when (it) {
            is ApiResponseWrapper.Error -> {
                error.value = getErrorText(it.data, it.exception)
            }

            is ApiResponseWrapper.Loading -> {}
            is ApiResponseWrapper.Success -> {
                // Because the cast is to a nullable type, a null payload still reaches
                // addRecipeList.
                val response = it.data as RecipesListResponse?
                viewModel.addRecipeList(response)
                // Keeps ids of recipes whose isCompleted is 1, e.g. ids 4, 7, 9 with flags 1, 0, 1
                // give [4, 9].
                response?.data?.recipes?.filter { item -> item.isCompleted == 1 }?.map { item -> item.id }
                    ?.let { data ->
                        if (markFavRequest.value.isEmpty()) {
                            markViewModel.setFavMark(data)
                        }
                    }
            }
        }
    }
}
