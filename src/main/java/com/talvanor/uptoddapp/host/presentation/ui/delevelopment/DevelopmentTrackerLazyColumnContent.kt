/*
 * Builds the body of a lazy list for the development report screen: invoking an instance on a
 * LazyListScope adds a header item and then a tabs item. Because the class implements
 * (LazyListScope) -> Unit, an instance can be passed wherever lazy-list content is expected. All
 * constructor values are only forwarded to the two composables, and none are read here.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.talvanor.uptoddapp.host.domain.model.devreport.Baby
import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.domain.model.devreport.report.ReportResponse

class DevelopmentTrackerLazyColumnContent(
    private val developmentReport: DevReportResponse?,
    private val itemTab: List<String>,
    private val pagerState: PagerState,
    private val reportInformation: State<ReportResponse?>,
    private val progress: LottieAnimationState,
    private val lottieComposeAnimation: LottieCompositionResult,
    private val navController: NavController,
    private val babyName: State<Baby?>
) : (LazyListScope) -> Unit {

    /**
     * Item order fixes screen order: the header built from the report comes first and the tab
     * section second.
     */
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item { DevelopmentReportHeader(developmentReport) }
            item {
                DevelopmentReportTabs(
                    pagerState,
                    itemTab,
                    developmentReport,
                    reportInformation,
                    progress,
                    lottieComposeAnimation,
                    navController,
                    babyName
                )
            }
        }
    }
}
