/*
 * Click handler that sends the user to the grocery list route via safeNavigation, and does nothing
 * when its controller is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietmeal

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class OpenGroceryListAction(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        navController?.let { it.safeNavigation(NavigationList.groceryListItem) }
    }
}
