/*
 * Wraps, as a no-argument function, the two steps of asking the view model to delete ingredients
 * and then leaving the current screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.GroceryViewModel

internal class DeleteAndPopBackStack(private val viewModel: GroceryViewModel,private val navController: NavController?):  () -> Unit {
    override fun invoke() {
        viewModel.deleteIngredients()
        // If the controller is null, the deletion still runs but no navigation happens.
        navController?.popBackStack()

    }
}
