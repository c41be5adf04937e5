/*
 * Holds a composable lambda that shows GroceryAddIngredientScreen with null, null and false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import androidx.compose.runtime.Composable

val GroceryAddIngredientScreenContent: @Composable () -> Unit = {
    GroceryAddIngredientScreen(null, null, false)
}
