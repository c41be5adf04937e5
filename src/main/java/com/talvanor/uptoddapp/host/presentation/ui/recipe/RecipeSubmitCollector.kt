/*
 * Mirrors each recipe-submit response into two string states, error and loading, keeping at most
 * one of them non-empty. A success also reloads the recipe. The call suspends for as long as the
 * flow is collected, so it ends only when its coroutine is cancelled.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.recipe.viewmodel.RecipeViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.collectLatest

suspend fun collectRecipeSubmitResponse(
    viewModel: RecipeViewModel,
    itemID: Long?,
    error: MutableState<String>,
    showLoading: MutableState<String>
) {
    viewModel.recipeSubmitResponse.collectLatest {
        when (it) {
            is ApiResponseWrapper.Error -> {
                error.value = getErrorText(
                    it.data,
                    it.exception,
                )
                showLoading.value = ""
            }

            is ApiResponseWrapper.Loading<*> -> {
                // The loading payload's text becomes the loading message, and clearing error keeps
                // the two states exclusive.
                showLoading.value = it.data.toString()
                error.value = ""
            }

            is ApiResponseWrapper.Success<*> -> {
                // Both states are cleared before the reload, and a null itemID reloads id 1.
                showLoading.value = ""
                error.value = ""
                // Reload the recipe so the submitted change shows up
                viewModel.getRecipeResponse(itemID ?: 1L)
            }
        }
    }
}
