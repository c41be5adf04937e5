/*
 * Navigates to the grocery list destination through safeNavigation. With a null NavController, the
 * safe call skips navigation and the action does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class OpenGroceryListAction(private val navController: NavController?) : () -> Unit {
    override fun invoke() {
        navController?.safeNavigation(NavigationList.groceryListItem)
    }
}
