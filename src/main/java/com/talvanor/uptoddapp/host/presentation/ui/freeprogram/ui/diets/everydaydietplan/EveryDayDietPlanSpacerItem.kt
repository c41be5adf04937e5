/*
 * Adds one list item that draws a spacer with 16 dp top padding and, as a side effect, hands the
 * current diet list to filterViewModel.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talvanor.uptoddapp.host.domain.model.freediets.diet.DietScreenList
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

fun LazyListScope.everyDayDietPlanSpacerItem(
    filterViewModel: FilterViewModel,
    dietResponse: State<DietScreenList?>
) {
    item {
        // This runs each time the item composes, so the view model gets the latest diets; a null
        // response or a missing diet list passes an empty list.
        filterViewModel.setDietList(dietResponse.value?.data?.diets ?: listOf())
        Spacer(modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp))
    }
}
