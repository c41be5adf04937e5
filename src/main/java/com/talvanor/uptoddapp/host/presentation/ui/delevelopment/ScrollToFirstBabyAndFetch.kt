/*
 * Moves the pager to page 0, flips the selection flag, waits 200 ms, then requests the report for
 * the first baby's id.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel
import kotlinx.coroutines.delay

suspend fun scrollToFirstBabyAndFetch(
    pagerState: PagerState,
    viewModel: DevelopmentViewModel,
    developmentReport: DevReportResponse?,
    babySelection: MutableState<Boolean>,
) {
    pagerState.scrollToPage(0)
    // Toggle the baby selection state
    babySelection.value = !babySelection.value
    delay(200)
    // first() throws on an empty list, while a null report or list yields a null id for the view
    // model.
    val firstBaby = developmentReport?.data?.babies?.first()?.id
    viewModel.getDevelopmentReport(firstBaby, null)
}
