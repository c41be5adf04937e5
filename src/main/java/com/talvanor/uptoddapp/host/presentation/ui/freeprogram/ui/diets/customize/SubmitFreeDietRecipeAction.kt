/*
 * Validates the customize choices and submits them as a personalisation request. The checks run in
 * order and stop at the first failure, writing one message into the shared error state. Only when
 * every check passes does it build the request from the current state values and pass it to the
 * recipe view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.personalised.SubmitPersonalisationRequest
import com.talvanor.uptoddapp.host.presentation.ui.recipe.viewmodel.RecipeViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

class SubmitFreeDietRecipeAction(
    private val id: Long,
    private val viewModel: RecipeViewModel,
    private val country: MutableState<String>,
    private val error: MutableState<String>,
    private val season: MutableState<String>,
    private val selectedOption: MutableState<String>,
    private val text: MutableState<String>,
    private val foodAllergies: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        when {
            // Country is tested before season, so when both are unset only the country message
            // appears.
            checkUserInput(country.value) -> error.value = "Please Select Country"
            checkUserInput(season.value) -> error.value = "Please Select Season"
            // An id of -1 blocks the submission even when country and season are both set.
            id == -1L -> error.value = "Unable to Personalize Try Again"
            else -> viewModel.submitRecipeQuestionV1(
                SubmitPersonalisationRequest(
                    text.value,
                    id.toInt(),
                    "",
                    country.value,
                    selectedOption.value,
                    foodAllergies.value,
                    season.value,
                )
            )
        }

    }
}
