/*
 * Click handler that either raises the recipe-clicked flag, or stores the recipe in the current
 * back stack entry's saved state and then navigates to the customized recipe route.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.recipe.detail.RecipeDetail
import com.talvanor.uptoddapp.host.navigation.NavigationList

internal class RecipeDetailNavigate(
    private val data: RecipeDetail?,
    private val navController: NavController?,
    private val isRecipeClicked: MutableState<Boolean?>,
) : () -> Unit {
    override fun invoke() {
        // Only a non-null recipe with isAllowed equal to 0 sets the flag; a null recipe still
        // navigates, and null is stored under the key.
        if (data != null && data.isAllowed == 0) {
            isRecipeClicked.value = true
        } else {
            // Hand the recipe to the next screen through the current entry's saved state
            navController?.currentBackStackEntry?.savedStateHandle?.set("my_recipe_object", data)
            navController?.navigate(NavigationList.recipeItemcustomizedRecipe)
        }
    }
}
