/*
 * Handles a chosen translation language. It closes the translation screen, then asks
 * RecipeViewModel to submit a LANGUAGE_TRANSLATION personalisation request for the current recipe.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.personalised.SubmitPersonalisationRequest
import com.talvanor.uptoddapp.host.presentation.ui.recipe.viewmodel.RecipeViewModel

internal class TranslationRequestHandler(
    private val itemID: Long?,
    private val viewModel: RecipeViewModel,
    private val showTranslationScreen: MutableState<Boolean>,
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        // The screen closes even when itemID is null, and in that case nothing is submitted.
        showTranslationScreen.value = false
        itemID?.let { it1 ->
            val submitRequest = SubmitPersonalisationRequest(
                ingredients = "",
                itemId = it1.toInt(),
                language = it.toString(),
                location = "",
                queryType = "LANGUAGE_TRANSLATION",
                season = ""
            )
            // The language is the callback argument converted with toString, and all other text
            // fields are sent empty.
            viewModel.submitRecipeQuestion(submitRequest)
        }
    }
}
