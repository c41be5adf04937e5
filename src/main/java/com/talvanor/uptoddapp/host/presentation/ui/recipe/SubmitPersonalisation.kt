package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.personalised.SubmitPersonalisationRequest
import com.talvanor.uptoddapp.host.domain.model.recipe.detail.RecipeDetail
import com.talvanor.uptoddapp.host.presentation.ui.recipe.viewmodel.RecipeViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * Checks the inputs in order and shows the first error found; it submits only when all checks
 * pass.
 */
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
        // Country is checked before season, so when both are missing only the country error shows.
        when {
            checkUserInput(getCountry(countryDelegate)) ->
                setError(errorDelegate, "Please Select Country")
            checkUserInput(getSeason(seasonDelegate)) ->
                setError(errorDelegate, "Please Select Season")
            // A null recipe is checked last, so it is reported only once both selections pass.
            recipe == null ->
                setError(errorDelegate, "Unable to Personalzie Try Again")
            else -> viewModel.submitRecipeQuestion(
                SubmitPersonalisationRequest(
                    itemID = recipe.id,
                    answer = getSelectedOption(selectedOptionDelegate),
                    blogTitle = getSeason(seasonDelegate),
                    country = getCountry(countryDelegate),
                    otherAns = getText(textDelegate),
                    quesId = ""
                )
            )
        }
    }
}
