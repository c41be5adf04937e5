/*
 * Holds a composable lambda that shows GroceryIngredient with a null argument.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import androidx.compose.runtime.Composable

val GroceryIngredientContent: @Composable () -> Unit = {
    GroceryIngredient(null)
}
