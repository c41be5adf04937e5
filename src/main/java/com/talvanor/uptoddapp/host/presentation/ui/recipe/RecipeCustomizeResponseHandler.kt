/*
 * Maps the state of an ApiResponseWrapper onto shared error and loading text states. Error and
 * Loading each set one of them and empty the other. Success empties both, sets
 * RecipeViewModel.isRecipeCustomize and pops the back stack when a NavController is present.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.recipe.viewmodel.RecipeViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

class RecipeCustomizeResponseHandler(
    private val navController: NavController?,
    private val errorState: MutableState<String>,
    private val showLoadingState: MutableState<String>
) {
    fun handle(wrapper: ApiResponseWrapper<*>) {
        when (wrapper) {
            is ApiResponseWrapper.Error -> {
                errorState.value = getErrorText(wrapper.data, wrapper.exception)
                showLoadingState.value = ""
            }
            is ApiResponseWrapper.Loading -> {
                // The loading text comes from a string template, so null data becomes the literal
                // text "null".
                showLoadingState.value = "${wrapper.data}"
                errorState.value = ""
            }
            is ApiResponseWrapper.Success -> {
                showLoadingState.value = ""
                errorState.value = ""
                RecipeViewModel.isRecipeCustomize = true
                navController?.popBackStack()
            }
        }
    }
}
