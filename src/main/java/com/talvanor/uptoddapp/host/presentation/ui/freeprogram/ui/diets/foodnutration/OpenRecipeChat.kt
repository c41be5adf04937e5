/*
 * Opens a chat session for the recipe list. It stores a chat screen value and a title in the
 * current back stack entry, then navigates.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.foodnutration

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.FoodNutritionViewModel

class OpenRecipeChat(
    private val navController: NavController?,
    private val viewModel: FoodNutritionViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // Both values are set before navigating, so they land on the entry that is current before
        // the move.
        navController?.currentBackStackEntry?.savedStateHandle?.set(
            "chatScreen",
            "NEW_RECIPE"
        )
        navController?.currentBackStackEntry?.savedStateHandle?.set(
            "chatTittle",
            "Chat With Sage"
        )
        // The route joins sessionChat, the recipe list session ID and false with slashes.
        navController?.safeNavigation(NavigationList.sessionChat + "/" + viewModel.getRecipeListSessionID() + "/" + false)
    }
}
