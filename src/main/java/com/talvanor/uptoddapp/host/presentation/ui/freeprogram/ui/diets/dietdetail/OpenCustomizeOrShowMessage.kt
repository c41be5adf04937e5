/*
 * Callback that navigates to the customized recipe screen when allowed, otherwise copies the
 * recipe's message into state for display.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.freediets.recipedetail.RecipeDetailResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class OpenCustomizeOrShowMessage(
    private val navController: NavController?,
    private val data: RecipeDetailResponse,
    private val isAllowed: MutableState<Boolean?>,
    private val isMessage: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // A null permission counts as not allowed.
        if (isAllowed.value == true) {
            // Route joins base, recipe id and a screen tag, e.g. id 42 gives
            // base/42/DIET_PLAN_CUSTOMIZE_SCREEN; a null controller does nothing.
            navController?.safeNavigation(
                NavigationList.recipeItemCustomizedFreeRecipe +
                    "/" +
                    (data.data.recipeID?.toLong()?.toString()) +
                    "/DIET_PLAN_CUSTOMIZE_SCREEN"
            )
        } else {
            isMessage.value = data.data.msg
        }
    }
}
