/*
 * Adds one lazy-list item that builds the top of the everyday diet plan screen from a nullable
 * diet response: a streak card, a filter bottom sheet, a loading shimmer, a nutrition header and a
 * search bar. A null response means the data is still loading, so the card gets its loading flag,
 * the shimmer shows and every list falls back to empty. The sheet's visibility is held in
 * showBottomSheet, which the filter button sets true and dismissal sets false; the clear and apply
 * actions receive the same state. Search text and filter choices go to filterViewModel.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talvanor.uptoddapp.host.domain.model.filter.ContentFilter
import com.talvanor.uptoddapp.host.domain.model.filter.DateFilter
import com.talvanor.uptoddapp.host.domain.model.freediets.diet.DietScreenList
import com.talvanor.uptoddapp.host.presentation.common.FeatureSearchAndFilter
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.FilterQuestionBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.DeitsPlan
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.showItemNowItemListShimmer
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.DietViewModel
import com.talvanor.uptoddapp.host.utils.capitalizeFirstLetter

fun LazyListScope.everyDayDietPlanContentItem(
    everyDayDietViewModel: DietViewModel,
    dietResponse: State<DietScreenList?>,
    showBottomSheet: MutableState<Boolean>,
    triggerFilter: State<List<DateFilter>>,
    filterViewModel: FilterViewModel,
    searchQuery: State<String>
) {
    item {
        // The third argument is the loading flag, true only while the response is null; the streak
        // list falls back to empty when the response or its streak is missing.
        DeitsPlan(
            Modifier.padding(start = 13.dp, top = 16.dp, end = 13.dp, bottom = 0.dp),
            "----",
            dietResponse.value == null,
            null,
            everyDayDietViewModel.getSteakResponse(
                dietResponse.value?.data?.streak ?: listOf()
            )
        )
        // Filter tabs come from each diet's daytime passed through capitalizeFirstLetter, in diet
        // order, and are empty while loading.
        FilterQuestionBottomSheet(
            tab = ContentFilter.Companion.freeRecipePlanDiet.recipePlanDiets(
                dietResponse.value?.data?.diets?.map { capitalizeFirstLetter(it.daytime) } ?: listOf()),
            selectedFilter = triggerFilter.value,
            removeFilter = ClearFilterAction(filterViewModel, showBottomSheet),
            apply =
                ApplyFilterAction(filterViewModel, showBottomSheet)
            ,
            onDismiss = {
                showBottomSheet.value = false
            },
            showBottomSheet = showBottomSheet.value
        )
        // The shimmer is drawn alongside the other content, not in place of it.
        if (dietResponse.value == null)
            showItemNowItemListShimmer()

        // Hidden only when the nutrition list is known to be empty
        if (dietResponse.value?.data?.nutrition?.isEmpty() != true) {
            // A null response or null nutrition list makes the condition true, so the header is
            // still drawn, with an empty list, while loading.
            showNavTittleScreen(
                modifier = Modifier.padding(start = 13.dp, top = 16.dp, end = 13.dp, bottom = 0.dp),
                dietResponse.value?.data?.nutrition ?: listOf()
            )
        }
        // Typing and the keyboard's done key go to two separate actions over filterViewModel, and
        // the filter button only opens the sheet.
        FeatureSearchAndFilter(
            text = searchQuery.value,
            topPadding = 16,
            endPadding = 18,
            hint = "Search Meals",
            startPadding = 18,
            onTextChange =
                SearchQueryChangeAction(filterViewModel)
            ,
            onDoneKeyBoard =
                SearchQueryAction(filterViewModel)
            ,
            onFilterClicked = {
                showBottomSheet.value = true
            }
        )
    }
}
