/*
 * Navigates to the session chat screen from the diet facts screen when invoked. It first writes a
 * chat screen key and a title into the current back stack entry's savedStateHandle, then
 * navigates, so the values are on the entry being left. If navController is null, nothing happens.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.facts

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.DietFactViewModel

internal class OpenChatWithSageAction(
    private val navController: NavController?,
    private val viewModel: DietFactViewModel
) : () -> Unit {

    override fun invoke() {
        navController?.currentBackStackEntry?.savedStateHandle?.set(
            "chatScreen",
            "NEW_RECIPE"
        )
        navController?.currentBackStackEntry?.savedStateHandle?.set(
            "chatTittle",
            "Chat With Sage"
        )
        // Builds the route from the nutrition session ID and a fixed "false" segment. For example,
        // an ID of 42 gives sessionChat + "/42/false".
        navController?.safeNavigation(
            NavigationList.sessionChat + "/" + viewModel.getNutritionSessionID() + "/false"
        )
    }
}
