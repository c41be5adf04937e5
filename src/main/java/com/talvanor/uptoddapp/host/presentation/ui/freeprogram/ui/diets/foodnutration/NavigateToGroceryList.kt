/*
 * When invoked, navigates to the grocery list route through safeNavigation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.foodnutration

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class NavigateToGroceryList(
    private val navController: NavController?,
) : Function0<Unit> {
    override fun invoke() {
        // With a null controller the call is skipped and nothing happens.
        navController?.safeNavigation(NavigationList.groceryListItem)
    }
}
