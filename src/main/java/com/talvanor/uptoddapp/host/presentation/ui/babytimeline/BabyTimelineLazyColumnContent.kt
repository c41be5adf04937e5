/*
 * Builds the timeline screen's list content as a function that the caller applies to a
 * LazyListScope. It adds items in a fixed order: a first item built from the response, UI state
 * and view model, then an optional awardee header with one row per awardee, then three trailing
 * items.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babytimeline

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.babygrowthtimeline.AllAwardee
import com.talvanor.uptoddapp.host.domain.model.babygrowthtimeline.BabyGrowthTimelineResponse
import com.talvanor.uptoddapp.host.presentation.ui.babytimeline.viewmodel.BabyTimelineViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

/**
 * Returns a lambda rather than adding items directly, so nothing is added until the caller invokes
 * it with a scope.
 */
internal fun BabyTimelineLazyColumnContent(
    response: BabyGrowthTimelineResponse,
    timelineUiState: ApiResponseWrapper<out Any>,
    viewModel: BabyTimelineViewModel,
    navController: NavController
): (LazyListScope) -> Unit = { lazyColumn ->
    lazyColumn.item { BabyTimelineLazyItemOne(response, timelineUiState, viewModel) }

    // The awardees header and list are only shown when there is at least one awardee
    val hasAwardees = response.data?.allAwardees?.isNotEmpty() == true
    if (hasAwardees) {
        lazyColumn.item { BabyTimelineLazyItemTwo() }
        // orEmpty() only satisfies the nullable type, because the list was just checked to be
        // non-empty. Each row receives its zero-based index.
        lazyColumn.itemsIndexed(response.data?.allAwardees.orEmpty()) { index, awardee: AllAwardee ->
            BabyTimelineLazyItemThree(index, awardee, viewModel, navController)
        }
    }

    lazyColumn.item { BabyTimelineLazyItemFour() }
    lazyColumn.item { BabyTimelineLazyItemFive(response, viewModel) }
    lazyColumn.item { BabyTimelineLazyItemSix() }
}
