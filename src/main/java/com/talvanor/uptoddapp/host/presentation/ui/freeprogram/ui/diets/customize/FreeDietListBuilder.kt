/*
 * Builds the lazy list content for the diet customize screen as two rows: a header item, then the
 * main body item. The class only holds the screen's shared state holders, lists and view models,
 * and passes them unchanged to the body, so any state the body writes is the same state the rest
 * of the screen reads.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.ui.recipe.viewmodel.RecipeViewModel

class FreeDietListBuilder(
    private val selectedOption: MutableState<String>,
    private val columnScope: ColumnScope,
    private val country: MutableState<String>,
    private val searchViewModel: SearchViewModel,
    private val countryList: Array<String>,
    private val selectInfomation: MutableState<String>,
    private val showBottomSheet: MutableState<Boolean>,
    private val season: MutableState<String>,
    private val seasonList: Array<String>,
    private val filterData: State<List<Any>>,
    private val text: MutableState<String>,
    private val foodAllergies: MutableState<String>,
    private val showLoading: MutableState<String>,
    private val id: Long,
    private val viewModel: RecipeViewModel,
    private val error:MutableState<String>
) : (LazyListScope) -> Unit {

    /**
     * Row order is fixed here: the header row is always emitted before the body row.
     */
    override fun invoke(lazy: LazyListScope) {
        // A count of 1 emits exactly one header row, built from the selected option.
        lazy.items(1) {
            CustomizeFreeDietPlanRecipeItem(selectedOption)
        }
        lazy.item {
            // The body is built from all of the shared state, then invoked at once with this
            // item's scope as its argument.
            CustomizeFreeDietPlanRecipeItemContent(
                columnScope = columnScope,
                selectedOption = selectedOption,
                country = country,
                searchViewModel = searchViewModel,
                countryList = countryList,
                selectInformation = selectInfomation,
                showBottomSheet = showBottomSheet,
                season = season,
                seasonList = seasonList,
                filterData = filterData,
                text = text,
                foodAllergies = foodAllergies,
                showLoading = showLoading,
                id = id,
                viewModel = viewModel,
                error = error,
            )(this)
        }
    }
}
