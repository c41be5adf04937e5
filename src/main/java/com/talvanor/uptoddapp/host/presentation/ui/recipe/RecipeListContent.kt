/*
 * Fills the recipe list with one item per entry of filterList, each drawn by a fresh
 * RecipeItemContent. One trailing item follows, handed to RecipeLoadingItem, which decides whether
 * to show the loading animation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.talvanor.uptoddapp.host.domain.model.recipe.RecipeListResponse
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel

class RecipeListContent(
    private val filterList: State<List<Any>>,
    private val navController: NavController?,
    private val favIds: State<List<Int>>,
    private val markFavouriteViewModel: FavouriteViewModel,
    private val response: RecipeListResponse?,
    private val progress: LottieAnimationState,
    private val lottieComposeAnimation: LottieCompositionResult
) : (LazyListScope) -> Unit {

    /**
     * Reading filterList.value.size ties the item count to the current list, so three recipes give
     * three rows plus the trailing item.
     */
    override fun invoke(p1: LazyListScope) =
        p1.run {
            item {
            }

            items(
                count = filterList.value.size,
                itemContent = { index ->
                    RecipeItemContent(
                        filterList = filterList,
                        navController = navController,
                        favIds = favIds,
                        markFavouriteViewModel = markFavouriteViewModel
                    )(this, index)
                }
            )

            // This item is always added, but it stays empty unless RecipeLoadingItem finds no data
            // in the response.
            item(
                content = {
                    RecipeLoadingItem(
                        response = response,
                        progress = progress,
                        lottieComposeAnimation = lottieComposeAnimation
                    )(this)
                }
            )
        }
}
