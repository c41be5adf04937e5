/*
 * Sends a pending recipe mark, held in a class-level field on DietViewModel, to updateFav and
 * flags updateItem.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.DietViewModel

internal suspend fun applyRecipeMark(
    markFeatureViewModel: MarkFeatureViewModel,
    updateItem: MutableState<Boolean>
) {
    if (DietViewModel.isRecipeMarked != null) {
        markFeatureViewModel.updateFav(
            DietViewModel.isRecipeMarked!!
        )
        updateItem.value = true
        // Clearing the field after sending keeps a later call from sending the same mark again.
        DietViewModel.isRecipeMarked = null
    }
}
