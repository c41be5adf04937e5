/*
 * Fills a LazyColumn through its LazyListScope: a header item always comes first, five placeholder
 * rows are added while the recipe response is null, one row per filtered item follows once recipes
 * exist, and every build ends with an item from RecipeEmptyContent and then a footer item.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.recipelist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.talvanor.uptoddapp.host.domain.model.freediets.recipe.RecipesListResponse
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.domain.model.freediets.recipe.Recipe

// Builds the recipe list: header, loading placeholders until data arrives, the filtered
// recipe cells, then the progress animation and the footer.
internal class RecipeDietLazyColumnContent(
    private val filterViewModel: FilterViewModel,
    private val recipeData: State<RecipesListResponse?>,
    private val filterItems: State<List<Any>>,
    private val markFavRequest: State<List<Int>>,
    private val navController: NavController?,
    private val favViewModel: FavouriteViewModel,
    private val showMarkCompletePop: MutableState<Int>,
    private val progress: LottieAnimationState,
    private val lottieComposeAnimation: LottieCompositionResult
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item(content = ComposableSingletonsRecipeDietList.lambda1)
            if (recipeData.value == null) {
                // Placeholders appear only while the response is null; a loaded response with an
                // empty recipe list shows neither placeholders nor recipe rows.
                items(5, itemContent = ComposableSingletonsRecipeDietList.lambda2)
            }
            if (recipeData.value != null && recipeData.value?.data?.recipes?.isNotEmpty() == true) {
                // This runs inside list building, so the recipes are pushed to the filter view
                // model on every invocation with non-empty data, not just once per load.
                filterViewModel.setFreeProgramDietResponse(recipeData.value?.data?.recipes ?: emptyList())

                // The row count comes from filterItems, not from the raw recipes; list entries and
                // any type other than Recipe render nothing, while Recipe entries render through
                // RecipeItemContent with their index.
                items(filterItems.value.size) { idx ->
                    when (val item = filterItems.value[idx]) {
                        is List<*> -> Unit

                        is Recipe -> RecipeItemContent(
                            filterItems = filterItems,
                            markFavRequest = markFavRequest,
                            recipeData = recipeData,
                            navController = navController,
                            favViewModel = favViewModel,
                            showMarkCompletePop = showMarkCompletePop
                        )(this, idx)
                    }
                }

            }

            // Added in every state, loading or loaded, after any recipe rows.
            item {
                RecipeEmptyContent(progress, recipeData, lottieComposeAnimation)(this)
            }
            item(content = ComposableSingletonsRecipeDietList.lambda3)
        }
    }
}
