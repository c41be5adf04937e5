/*
 * Opens the session chat route, built from the nutrition session ID and a "false" segment. Before
 * navigating, it stores a screen key and a title in the current back stack entry's
 * savedStateHandle. With a null navController, nothing happens.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.DietViewModel

class OpenChatAction(
    private val navController: NavController?,
    private val everyDayDietViewModel: DietViewModel
) : () -> Unit {
    override fun invoke() {
        navController?.currentBackStackEntry?.savedStateHandle?.set("chatScreen", "NEW_RECIPE")
        navController?.currentBackStackEntry?.savedStateHandle?.set("chatTittle", "Chat With Sage")


        navController?.safeNavigation(
            NavigationList.sessionChat+"/${everyDayDietViewModel.getNutritionSessionID()}/false",
        )

    }
}
