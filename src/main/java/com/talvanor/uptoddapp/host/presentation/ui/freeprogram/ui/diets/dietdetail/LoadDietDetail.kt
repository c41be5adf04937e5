/*
 * Suspending loader that requests diet detail only if nothing loaded yet or the shared customize
 * flag is set, then clears that flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.DietViewModel
import com.talvanor.uptoddapp.host.presentation.ui.recipe.viewmodel.RecipeViewModel

import kotlinx.coroutines.delay

internal suspend fun loadDietDetail(
    viewModel: DietViewModel,
    dietId: String,
    apiLoadedState: MutableState<Boolean>
) {
    // Reload when nothing was loaded yet or the recipe was customized meanwhile
    if (!apiLoadedState.value || RecipeViewModel.isRecipeCustomizeFree) {
        delay(500)
        viewModel.getDietDetail(dietId)
        // Cleared here so later calls skip reloading until the flag is set again.
        RecipeViewModel.isRecipeCustomizeFree = false
    }
}
