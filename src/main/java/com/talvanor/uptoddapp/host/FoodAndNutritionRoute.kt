/*
 * Renders the food and nutrition screen as a navigation destination: invoke reads one boolean
 * argument from the back stack entry and passes it, with the controller, to FoodAndNutritionValue.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/** Food & Nutrition screen. */
internal class FoodAndNutritionRoute(
    private val navController: NavHostController,
) : AnimatedWrapper {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A null arguments bundle gives false, and Bundle.getBoolean also returns false when the
        // key is absent.
        val flagToDisplay = backStackEntry.arguments?.getBoolean("flgfoodType") ?: false
        com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.foodnutration
            .FoodAndNutritionValue(
            navController,
            flagToDisplay
        )
    }
}
