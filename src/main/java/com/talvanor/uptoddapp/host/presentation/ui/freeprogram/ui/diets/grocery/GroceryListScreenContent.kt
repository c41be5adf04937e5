/*
 * Holds a composable lambda that shows GroceryListScreen with a null argument.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import androidx.compose.runtime.Composable

val GroceryListScreenContent: @Composable () -> Unit = {
    GroceryListScreen(null)
}
