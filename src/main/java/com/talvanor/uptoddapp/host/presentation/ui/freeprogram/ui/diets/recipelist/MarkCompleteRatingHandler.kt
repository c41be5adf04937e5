/*
 * Handles a submitted rating string for the recipe whose ID the popup state holds: it sends a
 * mark-complete request, passes that ID to the favourite update, copies the rating onto the
 * matching loaded recipe, and resets the popup state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.recipelist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.talvanor.uptoddapp.host.domain.model.freediets.recipe.RecipesListResponse
import com.talvanor.uptoddapp.host.domain.model.markFeature.freediet.MarkRecipeCompletedRequest
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel

// Submits the rating for the recipe being marked complete, stores it on the local recipe
// and closes the popup.
internal class MarkCompleteRatingHandler(
    private val markViewModel: MarkFeatureViewModel,
    private val showMarkCompletePop: MutableState<Int>,
    private val recipeData: State<RecipesListResponse?>
) : (String) -> Unit {
    override fun invoke(it: String) {
        markViewModel.submitFreeRecipeMarkComplete(
            MarkRecipeCompletedRequest(
                it,
                "NEW_RECIPE",
                showMarkCompletePop.value
            )
        )
        markViewModel.updateFav(showMarkCompletePop.value)
        // With no loaded response, or no recipe with this ID, the result is null and the local
        // rating copy is skipped.
        val response =
            recipeData.value?.data?.recipes?.find { cell -> cell.id == showMarkCompletePop.value }

        if (response != null) response.currentRating = it
        // The reset must come last, because each earlier step reads the recipe ID from this same
        // state; resetting first would send -1.
        showMarkCompletePop.value = -1
    }
}
