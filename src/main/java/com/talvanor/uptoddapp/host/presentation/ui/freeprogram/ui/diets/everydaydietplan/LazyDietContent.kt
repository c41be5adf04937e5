/*
 * Fills a LazyColumn with the everyday diet plan, using the shared states passed into
 * LazyDietContent. A header from everyDayDietPlanContentItem always comes first. Then exactly one
 * branch runs: fixed items while the response is null, an animation item when it holds no diets,
 * or one section per filtered diet. The snapshot lists isSelectedCategoryIds and selectedIDs are
 * handed to day items, recipe callbacks and the bottom spacer, so a change made through one is
 * seen by all. DietViewModel.isFavMarkId acts as a one-shot signal that flips the favourite flag
 * of a single matching recipe.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.talvanor.uptoddapp.host.domain.model.filter.DateFilter
import com.talvanor.uptoddapp.host.domain.model.freediets.diet.Diet
import com.talvanor.uptoddapp.host.domain.model.freediets.diet.DietScreenList
import com.talvanor.uptoddapp.host.domain.model.freediets.recipe.Recipe
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FavouriteViewModel
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.DietViewModel
import com.talvanor.uptoddapp.host.utils.setLogCat

/**
 * Implementing (LazyListScope) -> Unit lets an instance be passed directly as a LazyColumn content
 * lambda, so invoke runs each time that content is rebuilt.
 */
class LazyDietContent(
    private val everyDayDietViewModel: DietViewModel,
    private val dietResponse: State<DietScreenList?>,
    private val showBottomSheet: MutableState<Boolean>,
    private val triggerFilter: State<List<DateFilter>>,
    private val filterViewModel: FilterViewModel,
    private val searchQuery: State<String>,
    private val progress: LottieAnimationState,
    private val lottieComposeAnimation: LottieCompositionResult,
    private val dietFilterItem: State<List<*>>,
    private val progressItem: State<Map<String, Pair<String, Float>>>,
    private val isSelectedCategoryIds: SnapshotStateList<String>,
    private val selectedIDs: SnapshotStateList<Int>,
    private val showDietMarkInduvally: MutableState<Pair<String, Int>>,
    private val favMark: State<List<Int>>,
    private val navController: NavController?,
    private val favViewModel: FavouriteViewModel,
    private val showReplaceOption: MutableIntState
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.everyDayDietPlanContentItem(
                everyDayDietViewModel,
                dietResponse,
                showBottomSheet,
                triggerFilter,
                filterViewModel,
                searchQuery
            )

        // A null response adds two single items and then five repeated items, all taken from
        // ComposableSingletonsEveryDayDietPlan.
        if (dietResponse.value == null) {
            lazyColumn.item(content = ComposableSingletonsEveryDayDietPlan.lambda2)
            lazyColumn.item(content = ComposableSingletonsEveryDayDietPlan.lambda3)
            lazyColumn.items(5, itemContent = ComposableSingletonsEveryDayDietPlan.lambda4)
        }


        else if ((dietResponse.value?.data?.diets?.isEmpty() == true)) {
            // Show empty state
            lazyColumn.everyDayDietPlanLottieItem(progress, lottieComposeAnimation)
        }


        else {
            // Show the diet list
            lazyColumn.everyDayDietPlanSpacerItem(filterViewModel, dietResponse)

            // Iterates the filtered list, not the raw response; the favourite toggle writes to the
            // recipe being shown, so the two lists may differ in order and length.
            dietFilterItem.value.forEachIndexed { index, dietItem ->
                val diet = dietItem as Diet

                // A diet with no recipes adds nothing at all: no header, no day item and no
                // trailing lambda5 item.
                if(diet.recipes.isNotEmpty()) {
                    lazyColumn.everyDayDietPlanDietItem(diet, progressItem)

                    // The day item receives the same selection lists as the recipe rows, so
                    // selecting or clearing at day level changes what the rows below read.
                    lazyColumn.item(content = DietDayItemContent(dietItem, isSelectedCategoryIds, selectedIDs, showDietMarkInduvally))


                    lazyColumn.itemsIndexed(diet.recipes) { innerIndex, item ->
                        val recipe = item as Recipe

                        // The check compares isFavMarkId with recipeID parsed as Int. A
                        // non-numeric recipeID gives null and never matches. For example, with
                        // isFavMarkId 42 and recipeID "42", a recipe whose isFavorited is 1
                        // becomes 0, and one with any other value becomes 1.
                        run { if (DietViewModel.isFavMarkId != null && (DietViewModel.isFavMarkId == recipe.recipeID?.toIntOrNull())) {
                            val isFav = recipe.isFavorited
                            val favId = DietViewModel.isFavMarkId
                            val currentId = recipe.id

                            setLogCat("TAG_DIET_ITEM", "$isFav and $favId and $currentId")
                            if (recipe.isFavorited == 1) {
                                // Mutates the shown recipe object directly; this is
                                // a plain field write, not a state write, so it only shows when
                                // something else recomposes.
                                recipe.isFavorited = 0
                            } else {
                                recipe.isFavorited = 1
                            }
                            // Clearing the signal makes the flip happen once. Only the first
                            // recipe composed with that ID toggles, and later recompositions of
                            // that row do not toggle it back.
                            DietViewModel.isFavMarkId = null
                        } }

                        // Selection is keyed by the diet's daytime, so every recipe row in one
                        // diet shows the same selected state.
                        val isSelected = isSelectedCategoryIds.contains(diet.daytime)
                        setLogCat("TAG_INFROME_ITEM",  "$isSelected item completed")

                        // Only ToggleRecipeSelection is remembered, so that one instance survives
                        // recomposition. The other callbacks are built anew each time the row
                        // composes. Reading favMark.value here ties the row to that state's
                        // changes.
                        recipeList(
                            selected = isSelected,
                            checkModifier = Modifier.padding(start = 5.dp),
                            data = recipe,
                            onClicked = OpenDietDetailAction(navController, diet, recipe),
                            itemSelected = remember { ToggleRecipeSelection(selectedIDs) },
                            fav = SubmitRecipeFavourite(favViewModel),

                            tried = ClearRecipeSelection(
                                isSelectedCategoryIds = isSelectedCategoryIds,
                                selectedIDs = selectedIDs,
                                item = dietItem,
                                data = recipe,
                                showDietMarkInduvally = showDietMarkInduvally
                            ),
                            dietPlan = ShowReplaceOptionAction(recipe, showReplaceOption),
                            markedIs = favMark.value
                        )
                    }

                    // Each non-empty diet section ends with this fixed item after its recipe rows.
                    lazyColumn.item(content = ComposableSingletonsEveryDayDietPlan.lambda5)
                }
            }

            // A single trailing item follows all diet sections and gets the shared selection
            // state.
            lazyColumn.item(content = DietPlanBottomSpacer(isSelectedCategoryIds, showDietMarkInduvally))
        }
    }
}
