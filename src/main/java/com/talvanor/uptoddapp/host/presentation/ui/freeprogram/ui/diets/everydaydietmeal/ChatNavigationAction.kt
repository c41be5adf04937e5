/*
 * Opens the session chat for the nutrition session: it first stores a screen key and a title in
 * the current back stack entry's saved state, then navigates to a route built from the view
 * model's session ID.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietmeal

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.EveryDayDietViewModel

internal class ChatNavigationAction(
    private val navController: NavController?,
    private val everyDayDietPlan: EveryDayDietViewModel
 ) : Function0<kotlin.Unit> {
    override fun invoke() {
        navController?.currentBackStackEntry?.savedStateHandle?.set("chatScreen", "NEW_RECIPE")
        navController?.currentBackStackEntry?.savedStateHandle?.set(
            "chatTittle", "Chat With Sage"
        )
        // Builds a route of the form sessionChat/<session id>/false. When navController is null,
        // every step is skipped silently.
        navController?.safeNavigation(
            NavigationList.sessionChat + "/" + everyDayDietPlan.getNutritionSessionID() + "/false"
        )
    }
}
