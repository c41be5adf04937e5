/*
 * Renders the suggested recipe card of the everyday diet list and turns its taps into navigation,
 * favourite requests and writes to shared state holders. A caller first uses the parameterised
 * invoke, which copies every state holder, the NavController and the view model into companion
 * fields and returns the same object. Compose then calls the LazyItemScope invoke, which reads
 * only those companion fields. The fields are shared by all instances, so the card uses whatever
 * was stored by the most recent setup call. The card's callbacks write recipe ids into the two
 * MutableIntState holders; -1 is their starting value.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietmeal

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.everydaydiet.EveryDayMealResponse
import com.talvanor.uptoddapp.host.domain.model.fav.FavRequest
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel

class EveryDayRecipeItem: @Composable (LazyItemScope) -> Unit{

    /**
     * Defaults hold an empty response, an empty list, false, no navigation or view model and -1,
     * so composing before setup draws a card with null data.
     */
    companion object{
        var dataState: State<EveryDayMealResponse?> = mutableStateOf(null)
        var markFavRequestState: State<List<Int>> = mutableStateOf(listOf())
        var isDietPlanPresentState: MutableState<Boolean> = mutableStateOf(false)
        var navController: NavController? = null
        var showMarkCompletePopState: MutableIntState = mutableIntStateOf(-1)
        var favViewModel: FavouriteViewModel? = null
        var showReplaceOptionState: MutableIntState = mutableIntStateOf(-1)
    }

    /**
     * Must run before this object is composed, because the composable invoke reads the companion
     * fields instead of taking arguments.
     */
    operator fun invoke(
        dataState: State<EveryDayMealResponse?>,
        markFavRequestState:State<List<Int>> ,
        isDietPlanPresentState: MutableState<Boolean>,
        navController: NavController?,
        showMarkCompletePopState: MutableIntState,
        favViewModel: FavouriteViewModel,
        showReplaceOptionState:MutableIntState,
    ): EveryDayRecipeItem {
        EveryDayRecipeItem.dataState = dataState
        EveryDayRecipeItem.markFavRequestState =markFavRequestState
        EveryDayRecipeItem.isDietPlanPresentState  = isDietPlanPresentState
        EveryDayRecipeItem.navController = navController
        EveryDayRecipeItem.showMarkCompletePopState = showMarkCompletePopState
        EveryDayRecipeItem.favViewModel = favViewModel
        EveryDayRecipeItem.showReplaceOptionState = showReplaceOptionState
        return this
    }

    /**
     * Every value is read from the State holders inside composition, so changes to them recompose
     * the card.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        with(scope) {
                    // Ratings drop null entries and become empty when the response is missing.
                    // isCompleted is true only when the suggested recipe id is in
                    // markFavRequestState; a null id is never found in that Int list.
                    RecipeItem(
                        data = dataState.value?.data?.suggestedRecipe,
                        rating =  dataState.value?.data?.ratingValues?.filterNotNull() ?: emptyList(),
                        isCompleted = markFavRequestState.value.contains(
                            dataState.value?.data?.suggestedRecipe?.id
                        ),
                        isInDietPlan = isDietPlanPresentState.value,
                        onItemClick = {
                            navController?.safeNavigation("${NavigationList.recipe_detail_screen}/${dataState.value?.data?.suggestedRecipe?.id}")
                        },
                        onClick = {
                            navController?.safeNavigation(NavigationList.recipeDietListDetail)
                        },

                        onItemCompleted = {
                            showMarkCompletePopState.intValue =
                                dataState.value?.data?.suggestedRecipe?.id ?: -1
                        },
                        onFav = {
                            favViewModel!!.submitFav(
                                FavRequest(
                                    feature = "NEW_RECIPE",
                                    itemId = dataState.value?.data?.suggestedRecipe?.id!!
                                )
                            )

                        },
                        addDietPlan = {
                            if(!isDietPlanPresentState.value){
                                // Nothing is written when the recipe is already in the diet plan
                                // or has no id; otherwise its id goes into showReplaceOptionState.
                                if(dataState.value?.data?.suggestedRecipe?.id != null){
                                    showReplaceOptionState.intValue = dataState.value?.data?.suggestedRecipe?.id!!
                                }
                            }


                        }
                    )
        }


    }
}
