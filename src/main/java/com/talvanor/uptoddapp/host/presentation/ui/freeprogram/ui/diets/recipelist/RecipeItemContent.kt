/*
 * Draws one recipe row in a lazy list and, while composing it, writes completion and favourite
 * changes into the shared response's recipe entries. filterItems supplies the row by index,
 * markFavRequest holds the ids counted as completed, and the static RecipeListViewModel.isFavItem
 * names one recipe whose favourite flag should flip. Clicks open the recipe detail screen, while
 * favourite submits go to FavouriteViewModel. The tried action stores the recipe id in
 * showMarkCompletePop.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.recipelist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.fav.FavRequest
import com.talvanor.uptoddapp.host.domain.model.freediets.recipe.Recipe
import com.talvanor.uptoddapp.host.domain.model.freediets.recipe.RecipesListResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.showItemList
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.RecipeListViewModel
import com.talvanor.uptoddapp.host.utils.setLogCat

internal class RecipeItemContent(
    private val filterItems: State<List<Any>>,
    private val markFavRequest: State<List<Int>>,
    private val recipeData: State<RecipesListResponse?>,
    private val navController: NavController?,
    private val favViewModel: FavouriteViewModel,
    private val showMarkCompletePop: MutableState<Int>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast requires every filterItems element at a rendered index to be a Recipe; any
        // other type throws ClassCastException.
        val items = filterItems.value[index] as Recipe

        setLogCat("TAG_ITEM_COMPLETED", "id ${items.id} IS ${items.title} is completed ${markFavRequest.value} ${markFavRequest.value.contains(items.id)}")

        // Marking completed writes into the response recipe with the same id, so filterItems and
        // the response recipes need not share one ordering.
        if (markFavRequest.value.contains(items.id)) {
            recipeData.value?.data?.recipes?.firstOrNull { it.id == items.id }?.isCompleted = 1
        }

        // The new flag is the opposite of this row's isFavorited. For example, a row with
        // isFavorited 1 whose id equals isFavItem sets the matching response recipe to 0.
        if(RecipeListViewModel.isFavItem == items.id) {
            if(items.isFavorited == 1) {
                recipeData.value?.data?.recipes?.firstOrNull { it.id == items.id }?.isFavorited = 0
            }else {
                recipeData.value?.data?.recipes?.firstOrNull { it.id == items.id }?.isFavorited = 1
            }
            // Clearing the marker makes the flip happen once, so later recompositions of this row
            // do not flip the flag back.
            RecipeListViewModel.isFavItem = null
        }
        showItemList(modifier = Modifier
            .padding(horizontal = 16.dp)
            .clickable(
                remember {
                    // remember keeps one interaction source for the row across recompositions, and
                    // the null indication that follows means a click draws no ripple.
                    MutableInteractionSource()
                }, null,
                onClick = {
                    navController?.safeNavigation(NavigationList.recipe_detail_screen + "/${items.id}")
                }
            ),
            data = items,
            type = "RECIPE",
            isCompleted = markFavRequest.value.contains(items.id),
            showSelectionOption = false,
            recipeRating = recipeData.value?.data?.ratingValues,
            blueBottom = Pair(-1, "View"),
            fav = {
                favViewModel.submitFav(
                    FavRequest(
                        "NEW_RECIPE",
                        it
                    )
                )
            },
            tried = {
                showMarkCompletePop.value = it.id
            },
            dietPlan = {
                navController?.safeNavigation(NavigationList.recipe_detail_screen + "/${items.id}")
            }
        )
    }
}
