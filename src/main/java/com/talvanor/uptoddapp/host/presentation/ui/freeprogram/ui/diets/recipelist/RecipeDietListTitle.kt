/*
 * Draws a grey 14sp caption above the recipe list that names the baby, once recipe data has
 * loaded. The class implements a composable lambda, so an instance can be passed wherever a
 * `@Composable () -> Unit` is expected.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.recipelist

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.domain.model.freediets.recipe.RecipesListResponse
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.RecipeListViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * Both values are read only inside invoke, so a change to recipeData recomposes the caption.
 */
internal class RecipeDietListTitle(
    private val viewModel: RecipeListViewModel,
    private val recipeData: State<RecipesListResponse?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Nothing shows while the response is null or when checkUserInput returns true for the
        // baby name; getBabyName is called again to build the text.
        if (recipeData.value != null && !checkUserInput(viewModel.getBabyName())) {
            Text(
                text = "Track ${viewModel.getBabyName()}’s every meal",
                style = TextStyle(
                    color = lightGreyColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans
                )
            )
        }
    }

}
