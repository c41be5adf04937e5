/*
 * A no-argument callable that writes two entries into the current back stack entry's saved state,
 * then navigates to the session chat route built from the view model's session ID, ending in the
 * literal segment "false".
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.recipelist

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.RecipeListViewModel

// Passes the chat screen type and title through the saved state, then opens the session chat.
internal class ChatNavigationAction(
    private val navController: NavController?,
    private val viewModel: RecipeListViewModel
) : () -> Unit {
    override fun invoke() {
        // Runs before navigating so the values sit on the entry that is current at that moment; a
        // null controller, entry or handle skips them.
        navController?.currentBackStackEntry?.savedStateHandle?.run {
            set("chatScreen", "NEW_RECIPE")
            set("chatTittle", "Chat With Sage")
        }
        navController?.safeNavigation("${NavigationList.sessionChat}/${viewModel.getRecipeListSessionID()}/false")
    }
}
