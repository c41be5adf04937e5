/*
 * Builds a click callback that, when the report lists more than one baby, starts a coroutine that
 * resets the pager and loads the last baby's report.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LastBabyClickHandler(
    private val developmentReport: DevReportResponse?,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val viewModel: DevelopmentViewModel,
    private val babySelection: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The size check also keeps last() in the called function from running on an empty list,
        // and null parts count as zero.
        if ((developmentReport?.data?.babies?.size ?: 0) > 1) {
            coroutineScope.launch {
                scrollToLastBabyAndFetch(
                    pagerState,
                    viewModel,
                    developmentReport,
                    babySelection
                )
            }
        }
    }
}
