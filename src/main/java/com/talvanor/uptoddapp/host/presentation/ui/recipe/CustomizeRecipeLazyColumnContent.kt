/*
 * Fills a lazy list with one row per recipe question, then always one trailing customization item.
 * The class is a function taking LazyListScope, so an instance can be passed where list content is
 * expected. Apart from reading recipe for the row count, it only forwards its constructor
 * arguments to QuestionItemContent and CustomizeRecipeItemContent. Both get the same
 * selectedOptionState instance, so the question rows and the trailing item share that value.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.recipe.detail.RecipeDetail
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.ui.recipe.viewmodel.RecipeViewModel

class CustomizeRecipeLazyColumnContent(
    private val recipe: RecipeDetail?,
    private val selectedOptionState: MutableState<String>,
    private val columnScope: ColumnScope,
    private val countryState: MutableState<String>,
    private val searchViewModel: SearchViewModel,
    private val countryList: Array<String>,
    private val selectInfomationState: MutableState<String>,
    private val showBottomSheetState: MutableState<Boolean>,
    private val seasonState: MutableState<String>,
    private val seasonList: Array<String>,
    private val filterDataState: State<List<Any>>,
    private val textState: MutableState<String>,
    private val showLoadingState: MutableState<String>,
    private val viewModel: RecipeViewModel,
    private val errorState: MutableState<String>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // One row per question; no rows when the recipe or its questions are missing
        lazyListScope.items(recipe?.question?.size ?: 0) {
            // Each row builds a new QuestionItemContent and calls it at once with the item scope
            // and the zero-based row index, for example indexes 0, 1 and 2 for three questions.
            QuestionItemContent(recipe, selectedOptionState)(this, it)
        }

        // Added even when recipe is null, so a missing recipe still yields exactly one item.
        lazyListScope.item {
            CustomizeRecipeItemContent(
                columnScope,
                selectedOptionState,
                countryState,
                searchViewModel,
                countryList,
                selectInfomationState,
                showBottomSheetState,
                seasonState,
                seasonList,
                filterDataState,
                textState,
                showLoadingState,
                recipe,
                viewModel,
                errorState,
            )
        }
    }


}
