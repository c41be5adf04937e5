/*
 * Builds the tracker's two list items and the report sections shown on each pager page.
 * DevelopmentReportHeader and DevelopmentReportTabs are the list items. The tabs share one
 * PagerState with the pager, so the selected tab follows currentPage and each page receives its
 * own index. The section functions take a report that is already non-null and a read-only State
 * for the baby. They call the same section builders the detail screen uses, invoking those that
 * return a composable. The question label and OpenQuestionScreen send "Have a Question?" to
 * support.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.talvanor.uptoddapp.host.domain.model.devreport.Baby
import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.domain.model.devreport.Excellence
import com.talvanor.uptoddapp.host.domain.model.devreport.report.ReportResponse
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans

/*
 * The tracker's report header and tabs (DevelopmentTrackerLazyColumnContent's two items), and the
 * names its pager page (DevelopmentTrackerPageContent) gives the report's sections: each section is
 * the one the report detail screen draws (DevelopmentTrackerDetailItems), built once.
 */

/** The report's heading: whose report it is and for which month. */
@Composable
internal fun LazyItemScope.DevelopmentReportHeader(developmentReport: DevReportResponse?) {
    // A report without data draws no header.
    val data = developmentReport?.data ?: return
    // The baby is matched by babyId among data.babies. With no match the name is empty, so report
    // month 4 gives " - Month 4 Report".
    val baby = data.babies.firstOrNull { it.id == data.babyId }
    DevText("${baby?.name ?: ""} - Month ${data.reportMonth} Report", 18, boldDmSans, Modifier.padding(16.dp))
}

/** The report tabs over their pager; each page is a DevelopmentTrackerPageContent. */
@Composable
internal fun DevelopmentReportTabs(
    pagerState: PagerState,
    itemTab: List<String>,
    developmentReport: DevReportResponse?,
    reportInformation: State<ReportResponse?>,
    progress: LottieAnimationState,
    lottieComposeAnimation: LottieCompositionResult,
    navController: NavController,
    babyName: State<Baby?>
) {
    // Remembered so it lasts across recompositions and is cancelled when the tabs leave
    // composition. TabRowContent receives it together with the pager state.
    val coroutineScope = rememberCoroutineScope()
    // selectedTabIndex follows the pager, so swiping pages moves the highlighted tab, and
    // TabIndicator draws against the same state.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        containerColor = Color.White,
        indicator = { TabIndicator(it, pagerState) }
    ) {
        TabRowContent(itemTab, pagerState, coroutineScope)()
    }
    // The tab row is drawn even without a report; only the pager waits for one.
    developmentReport ?: return
    // Each page builds a fresh DevelopmentTrackerPageContent from all the shared state and draws
    // Content for its own index.
    HorizontalPager(state = pagerState, verticalAlignment = Alignment.Top) { page ->
        with(
            DevelopmentTrackerPageContent(
                pagerState, itemTab, developmentReport, reportInformation, progress, lottieComposeAnimation, navController, babyName
            )
        ) { Content(page) }
    }
}

/**
 * The page's sections mirror the detail screen's, but here the report is required and not read
 * from a state holder.
 */
@Composable
internal fun CognitiveFeedbackContent(developmentReport: DevReportResponse, babyName: State<Baby?>, navController: NavController?) {
    DevelopmentReportContent(developmentReport, babyName, navController)()
}

@Composable
internal fun SocialFeedbackContent(developmentReport: DevReportResponse, babyName: State<Baby?>, navController: NavController?) {
    DevelopmentTrackerDetailContent(developmentReport, babyName, navController)()
}

@Composable
internal fun PhysicalFeedbackContent(developmentReport: DevReportResponse, babyName: State<Baby?>, navController: NavController?) {
    DevelopmentPhysicalContent(developmentReport, babyName, navController)
}

@Composable
internal fun PhysicalFineFeedbackContent(developmentReport: DevReportResponse, babyName: State<Baby?>, navController: NavController?) {
    DevelopmentPhysicalFineContent(developmentReport, babyName, navController)()
}

@Composable
internal fun EmotionalFeedbackContent(developmentReport: DevReportResponse, babyName: State<Baby?>, navController: NavController?) {
    DevelopmentEmotionalContent(developmentReport, babyName, navController)
}

@Composable
internal fun LanguageFeedbackContent(developmentReport: DevReportResponse, babyName: State<Baby?>, navController: NavController?) {
    DevelopmentLanguageContent(developmentReport, babyName, navController)()
}

@Composable
internal fun OverallRecommendationsContent(developmentReport: DevReportResponse, navController: NavController?) {
    DevReportRecommendationsContent(developmentReport, navController)
}

@Composable
internal fun ExcellencesContent(excellences: List<Excellence>?) {
    DevReportExcellenceContent(excellences)
}

@Composable
internal fun OverallFeedbackContent(developmentReport: DevReportResponse) {
    FeedbackText(developmentReport)
}

/** The "Raise a Query" label of the page's "Have a Question?" button. */
@Composable
internal fun RowScope.HaveQuestionButtonContent() {
    ComposableSingletonsDevlevlopmentTrackerScreenKt.lambda1(this)
}

/** "Have a Question?" opens support, as on the report detail screen. */
internal fun OpenQuestionScreen(navController: NavController?) {
    // NavigateToSupport gives back an action, which runs at once here.
    NavigateToSupport(navController)()
}
