/*
 * Builds a click handler that opens the grocery list route; with a null controller the handler
 * does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.recipelist

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal fun NavigateToGroceryListAction(navController: NavController?): () -> Unit {
    return { navController?.safeNavigation(NavigationList.groceryListItem) }
}
