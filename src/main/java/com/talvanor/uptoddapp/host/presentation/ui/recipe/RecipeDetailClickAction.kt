/*
 * Click handler for a recipe detail that takes one of two paths: it either raises the
 * recipe-clicked flag, or passes the language list to the search view model and opens the
 * translation screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.recipe.detail.RecipeDetail
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel

class RecipeDetailClickAction constructor(
    private val data: RecipeDetail?,
    private val searchViewModel: SearchViewModel,
    private val languageArray: Array<String>,
    private val isRecipeClicked: MutableState<Boolean?>,
    private val showTranslationScreen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A null recipe falls to the else branch, so the translation screen still opens.
        if (data != null && data.isAllowed == 0) {
            isRecipeClicked.value = true
        } else {
            searchViewModel.setLanguageData(languageArray)
            showTranslationScreen.value = true
        }
    }
}
