/*
 * Handles the rating chosen in the mark-complete popup. It submits a completion request for the
 * item whose id is held in showMarkCompletePop, then updates the local recipe data and favourites,
 * and finally closes the popup.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietmeal

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.everydaydiet.EveryDayMealResponse
import com.talvanor.uptoddapp.host.domain.model.markFeature.freediet.MarkRecipeCompletedRequest
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel

internal class MarkRecipeCompleteHandler(
    private val markViewModel: MarkFeatureViewModel,
    private val showMarkCompletePop: MutableIntState,
    private val data: State<EveryDayMealResponse?>
) : Function1<String, Unit> {
    override fun invoke(res: String) {
        markViewModel.submitFreeRecipeMarkComplete(
            MarkRecipeCompletedRequest(
                additionalRating = res,
                feature = "NEW_RECIPE",
                itemId = showMarkCompletePop.intValue
            )
        )
        // Changes the held response object in place. Writing a field does not assign a new value
        // to the State itself.
        data.value?.data?.suggestedRecipe?.isCompleted = 1
        markViewModel.updateFav(showMarkCompletePop.intValue)
        data.value?.data?.let {
            it.suggestedRecipe?.id == showMarkCompletePop.intValue
            data.value?.data?.suggestedRecipe?.currentRating = res
        }
        // Must come last, because the earlier steps read the item id. -1 means that no popup is
        // shown.
        showMarkCompletePop.intValue = -1
    }

}
