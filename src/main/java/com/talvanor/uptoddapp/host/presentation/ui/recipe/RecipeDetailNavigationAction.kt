/*
 * Opens a recipe's detail screen by route, so recipe id 42 gives NavigationList.recipeDetail +
 * "/42".
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.recipe.Recipe
import com.talvanor.uptoddapp.host.navigation.NavigationList

class RecipeDetailNavigationAction(
    private val navController: NavController?,
    private val recipe: Recipe
) : () -> Unit {

    override fun invoke() {
        // With a null controller the tap does nothing.
        navController?.navigate(
            NavigationList.recipeDetail + "/" + recipe.id
        )
    }
}
