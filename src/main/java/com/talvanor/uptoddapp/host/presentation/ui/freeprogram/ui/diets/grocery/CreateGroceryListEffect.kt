/*
 * Collects the view model's createGroceryList stream and, for each non-null emission, hands the
 * pair's second value to the add-ingredient screen through saved state, then navigates there with
 * a false flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.GroceryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class CreateGroceryListEffect(
    private val viewModel: GroceryViewModel,
    private val navController: NavController?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.createGroceryList.collectLatest {
            if (it != null) {
                // The item is stored on the current entry before navigating so the next screen can
                // read it; a null controller skips both steps.
                navController?.currentBackStackEntry?.savedStateHandle?.set("GroceryItem", it.second)
                navController?.safeNavigation(NavigationList.groceryAddIngredient + "/false")
            }
        }
    }
}
