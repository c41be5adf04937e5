/*
 * Builds a no-argument callback that opens the add-ingredient screen with a true flag for an
 * existing grocery item.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.freediets.grocery.GroceryItem
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class EditIngredientAction(
    private val navController: NavController?,
    private val data: GroceryItem
) : () -> Unit {
    override fun invoke() {
        // The item goes into the current entry's saved state before navigation; a null controller
        // does nothing.
        navController?.currentBackStackEntry?.savedStateHandle?.set("GroceryItem", data)
        navController?.safeNavigation(NavigationList.groceryAddIngredient + "/true")
    }
}
