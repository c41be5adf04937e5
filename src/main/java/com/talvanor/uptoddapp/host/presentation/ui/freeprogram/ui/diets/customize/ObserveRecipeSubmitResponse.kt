/*
 * Watches the view model's recipe submit responses and copies each one into the shared error and
 * loading texts. When a submit succeeds, it sets the view model's customize flag and pops the back
 * stack.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.recipe.viewmodel.RecipeViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeRecipeSubmitResponse(
    viewModel: RecipeViewModel,
    navController: NavController?,
    error: MutableState<String>,
    showLoading: MutableState<String>,
) {
    // The calling coroutine stays suspended here for as long as the flow keeps emitting.
    viewModel.recipeSubmitResponse.collectLatest {
        when (it) {
            is ApiResponseWrapper.Error -> {
                error.value = getErrorText(it.data, it.exception)
                showLoading.value = ""
            }

            is ApiResponseWrapper.Loading -> {

                showLoading.value = it.data.toString()
                error.value = ""
            }

            is ApiResponseWrapper.Success -> {
                showLoading.value = ""
                error.value = ""
                RecipeViewModel.isRecipeCustomizeFree = true
                // With a null controller, navigation is skipped, but both texts are still cleared.
                navController?.popBackStack()
            }
        }
    }
}
