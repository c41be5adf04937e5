/*
 * Builds a click action that opens the diet detail screen for one recipe and daytime, and does
 * nothing when navController is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.freediets.diet.Diet
import com.talvanor.uptoddapp.host.domain.model.freediets.recipe.Recipe
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal fun OpenDietDetailAction(
    navController: NavController?,
    diet: Diet,
    recipe: Recipe,
): () -> Unit {
    return {
        // The route is the base path, then the recipe id, then the daytime, for example
        // base/42/Lunch.
        navController?.safeNavigation(
            NavigationList.diet_screen_detail_screen + "/" + recipe.id + "/" + diet.daytime
        )
    }
}
