/*
 * Builds a click callback that, when the report lists more than one baby, starts a coroutine that
 * resets the pager and loads the first baby's report. Because it is a () -> Unit, it can be passed
 * straight as an onClick.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FirstBabyClickHandler(
    private val developmentReport: DevReportResponse?,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val viewModel: DevelopmentViewModel,
    private val babySelection: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // A null report, data or baby list counts as zero babies, so the click then does nothing.
        if ((developmentReport?.data?.babies?.size ?: 0) > 1) {
            coroutineScope.launch {
                scrollToFirstBabyAndFetch(
                    pagerState,
                    viewModel,
                    developmentReport,
                    babySelection
                )
            }
        }
    }
}
