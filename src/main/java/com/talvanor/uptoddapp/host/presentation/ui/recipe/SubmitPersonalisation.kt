/*
 * Validates the personalisation form and submits it. The checks run in order (country, season,
 * recipe), and only the first failing one writes its message to the error state. No request is
 * sent until all of them pass.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.personalised.SubmitPersonalisationRequest
import com.talvanor.uptoddapp.host.domain.model.recipe.detail.RecipeDetail
import com.talvanor.uptoddapp.host.presentation.ui.recipe.viewmodel.RecipeViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class SubmitPersonalisation(
    private val recipe: RecipeDetail?,
    private val viewModel: RecipeViewModel,
    private val countryDelegate: MutableState<String>,
    private val errorDelegate: MutableState<String>,
    private val seasonDelegate: MutableState<String>,
    private val selectedOptionDelegate: MutableState<String>,
    private val textDelegate: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        when {
            // A true result from checkUserInput counts as a failed field, so with neither country
            // nor season picked, only the country message shows.
            checkUserInput(countryDelegate.value) ->
                errorDelegate.value = "Please Select Country"
            checkUserInput(seasonDelegate.value) ->
                errorDelegate.value = "Please Select Season"
            recipe == null ->
                errorDelegate.value = "Unable to Personalzie Try Again"
            else -> viewModel.submitRecipeQuestion(
                SubmitPersonalisationRequest(
                    itemId = recipe.id,
                    queryType = selectedOptionDelegate.value,
                    season = seasonDelegate.value,
                    location = countryDelegate.value,
                    ingredients = textDelegate.value,
                    language = ""
                )
            )
        }
    }
}
