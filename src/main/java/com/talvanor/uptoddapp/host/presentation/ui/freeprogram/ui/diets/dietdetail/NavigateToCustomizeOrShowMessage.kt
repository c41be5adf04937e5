/*
 * Opens the customize screen for the shown recipe when customizing is allowed, and otherwise puts
 * the recipe's message into the message state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail.RecipeDetailResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class NavigateToCustomizeOrShowMessage(
    private val navController: NavController?,
    private val response: RecipeDetailResponse,
    private val isAllowedState: MutableState<Boolean>,
    private val isMessageState: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        if (isAllowedState.value == true) {
            // With a null NavController an allowed click does nothing, and no message is set
            // either.
            navController?.let {
                // The route is the customize path, the recipe id as a Long and a fixed screen tag,
                // so id 12 ends the route in /12/RECIPE_CUSTOMIZE_SCREEN.
                it.safeNavigation(
                    "${NavigationList.recipeItemCustomizedFreeRecipe}/${response.data.id.toLong()}/${"RECIPE_CUSTOMIZE_SCREEN"}"
                )
            }
        } else {
            isMessageState.value = response.data.msg
        }
    }
}
