/*
 * Moves the pager to page 0, waits 200 ms, flips the selection flag, then requests the last baby's
 * report; here the flip follows the delay.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel
import kotlinx.coroutines.delay

suspend fun scrollToLastBabyAndFetch(
    pagerState: PagerState,
    viewModel: DevelopmentViewModel,
    developmentReport: DevReportResponse?,
    babySelection: MutableState<Boolean>,
) {
    pagerState.scrollToPage(0)
    delay(200)
    // Toggle the baby selection state
    babySelection.value = !babySelection.value
    // last() throws on an empty list, and null parts give a null id.
    val lastBaby = developmentReport?.data?.babies?.last()?.id
    viewModel.getDevelopmentReport(lastBaby, null)
}
