/*
 * Shows the development tracker and drives its loading. The screen collects three response flows
 * from DevelopmentViewModel. The report response is stored through setDataReportItem, the
 * all-reports response through setReportInformation, and the rating response becomes a message; an
 * error from any of them opens the one error sheet. The first report is requested once with no
 * baby or month, and each page the pager later settles on requests what its tab shows. The list
 * and the rating panel are then drawn from the view model's stored state, and reportSections,
 * QnaContent and DevText format the report text for the pages.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.background
import com.talvanor.uptoddapp.host.presentation.theme.listColorBg
import com.talvanor.uptoddapp.host.domain.model.devreport.Report
import com.talvanor.uptoddapp.host.domain.model.devreport.Qna
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.domain.model.devreport.report.ReportResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.drop

/**
 * The development tracker: the baby's development reports in a pager of report tabs (the latest,
 * the last month's, and all reports, whose cards open the report detail screen), laid out by the
 * first commit's DevelopmentTrackerLazyColumnContent and DevelopmentTrackerPageContent; the
 * parent's rating of the shown report; the way to the baby's certificates.
 */
@Composable
fun DevelopmentTrackerScreen(controller: NavController?) {
    // The view model comes from the nearest ViewModelStoreOwner, so its stored report outlives
    // recomposition of this screen.
    val viewModel: DevelopmentViewModel = viewModel()
    val devReport = viewModel.devReportData.collectAsState()
    val reportInformation = viewModel.devReportInformationData.collectAsState()
    // Local UI state: the loading message, the error shown in the sheet, and the message that
    // replaces the rating stars once a rating is sent.
    val loading = remember { mutableStateOf<String?>(null) }
    val errorText = remember { mutableStateOf<String?>(null) }
    val ratingText = remember { mutableStateOf<String?>(null) }
    val baby = viewModel.devBabyReport.collectAsState()
    // The empty-report animation loops forever, and its composition and progress are handed to the
    // list content.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.empty_dev_report))
    val progress = animateLottieCompositionAsState(composition.value, iterations = LottieConstants.IterateForever)

    // Keyed on Unit, each collector starts once when the screen enters composition and stops when
    // it leaves.
    LaunchedEffect(Unit) {
        viewModel.developmentResponse.collect {
            // Every emission resets the loading text. A Loading that carries a String shows it,
            // and anything else, Success or Error included, clears it.
            loading.value = (it as? ApiResponseWrapper.Loading)?.data as? String
            when (it) {
                is ApiResponseWrapper.Success -> viewModel.setDataReportItem(it.data as DevReportResponse)
                is ApiResponseWrapper.Error -> errorText.value = getErrorText(it.data, it.exception)
                else -> {}
            }
        }
    }
    LaunchedEffect(Unit) {
        viewModel.reportResponse.collect {
            when (it) {
                is ApiResponseWrapper.Success -> viewModel.setReportInformation(it.data as ReportResponse)
                is ApiResponseWrapper.Error -> errorText.value = getErrorText(it.data, it.exception)
                else -> {}
            }
        }
    }
    LaunchedEffect(Unit) {
        viewModel.submitReportRating.collect {
            when (it) {
                is ApiResponseWrapper.Success -> ratingText.value = it.data as String
                is ApiResponseWrapper.Error -> errorText.value = getErrorText(it.data, it.exception)
                else -> {}
            }
        }
    }
    LaunchedEffect(Unit) {
        // The first request passes no baby and no month. The babyId and month of the report it
        // loads feed the later requests.
        viewModel.getDevelopmentReport(null, null)
    }

    val data = devReport.value?.data
    // The tab list depends on the last report's month, so pageCount reads tabs.size through a
    // lambda and picks up a changed count.
    val tabs = viewModel.getDevReportTabList(data?.lastReportDetails?.month)
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    // The tab settled on loads what it shows: the latest report, the last month's, or all reports.
    LaunchedEffect(pagerState) {
        // drop(1) skips the first settled page, page 0, so the initial request above is not sent
        // twice. Pages settled before a report is loaded are ignored.
        snapshotFlow { pagerState.settledPage }.drop(1).collect { page ->
            val shown = devReport.value?.data ?: return@collect
            // Clearing the message brings the stars back for the newly shown report.
            ratingText.value = null
            // The last index is recomputed from the shown report, and the when checks it before 0.
            // With three tabs, page 2 loads all reports, page 0 the latest report and page 1 the
            // last month's. With a single tab, page 0 loads all reports.
            val lastTab = viewModel.getDevReportTabList(shown.lastReportDetails?.month).lastIndex
            when (page) {
                lastTab -> viewModel.getReportInfo(shown.babyId)
                0 -> viewModel.getDevelopmentReport(shown.babyId, null)
                else -> viewModel.getDevelopmentReport(shown.babyId, shown.lastReportDetails.month.toInt())
            }
        }
    }
    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) { paddings ->
        Box(modifier = Modifier.padding(paddings).fillMaxSize()) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    BackArrow(controller)
                    DevText("Development Tracker", 20, boldDmSans, Modifier.weight(1f).padding(start = 8.dp))
                    // Certificate navigates through safeNavigation and does nothing without a
                    // controller.
                    DevText("Certificate", 14, boldDmSans, Modifier.padding(16.dp).clickable {
                        controller?.safeNavigation(NavigationList.developmentScreenCertificate)
                    })
                }
                horizontalLine(16, 16, 0, 0)
                loading.value?.let { DevText(it, 16, mediumDmSans, Modifier.padding(16.dp)) }
                // Without a controller only the header and loading text appear, since the list
                // content requires one.
                if (controller != null) {
                    LazyColumn(
                        content = DevelopmentTrackerLazyColumnContent(
                            devReport.value, tabs, pagerState, reportInformation, progress, composition, controller, baby
                        )
                    )
                }
            }
            // The shown report's rating, over the bottom space its page leaves free.
            if (data != null && pagerState.currentPage != tabs.lastIndex) {
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    // After a rating is sent, the returned message replaces the prompt and stars
                    // until the settled page changes.
                    val rated = ratingText.value
                    if (rated != null) {
                        DevText(rated, 16, boldDmSans, Modifier.padding(vertical = 12.dp))
                    } else {
                        // A saved rating is shown as the prompt, but the stars stay tappable so a
                        // new rating can be sent.
                        DevText(if (data.rating != null) "Your rating: ${data.rating}" else "Rate this report", 16, boldDmSans)
                        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                            (1..5).forEach { star ->
                                DevText("$star★", 18, boldDmSans, Modifier.padding(8.dp).clickable {
                                    // Sends the tapped star's value, 1 to 5, with the report's id.
                                    // The reply arrives through the submitReportRating collector
                                    // above.
                                    viewModel.submitRatingResponse(star, data.reportID)
                                })
                            }
                        }
                    }
                }
            }
        }
        // Dismissing the sheet clears the error, so the next error opens it again.
        errorText.value?.let { ErrorOccurredBottomSheet(it, null) { errorText.value = null } }
    }
}

/** The report's overview, feedback sections (each question with its answer, feedback and tip) and overall feedback. */
internal fun LazyListScope.reportSections(report: Report?) {
    // A null report adds no items.
    report ?: return
    item { DevText(report.overview ?: "", 16, mediumDmSans, Modifier.padding(vertical = 8.dp)) }
    // Sections keep this fixed order. Any section whose questions are null or empty is dropped
    // along with its heading, so a report with only social questions shows just Social.
    listOf(
        "Physical" to report.physicalFeedback?.qna,
        "Fine Motor" to report.physicalFineFeedback?.qna,
        "Cognitive" to report.cognitiveFeedback?.qna,
        "Social" to report.socialFeedback?.qna,
        "Emotional" to report.emotionalFeedback?.qna,
        "Language" to report.languageFeedback?.qna,
    ).filter { !it.second.isNullOrEmpty() }.forEach { (title, qna) ->
        item { DevText(title, 18, boldDmSans, Modifier.padding(top = 12.dp)) }
        // orEmpty only satisfies the type, since the filter has already removed null lists.
        items(qna.orEmpty()) { QnaContent(it) }
    }
    // Overall feedback adds an item only when present, whereas a missing overview still adds an
    // empty line.
    report.overallFeedback?.let { item { DevText(it, 16, mediumDmSans, Modifier.padding(vertical = 8.dp)) } }
}

@Composable
private fun QnaContent(qna: Qna) {
    Column(Modifier.padding(vertical = 6.dp).fillMaxWidth().background(listColorBg, RoundedCornerShape(6.dp)).padding(12.dp)) {
        // Question and answer share one bold line separated by a space, and a missing part becomes
        // empty.
        DevText("${qna.question ?: ""} ${qna.answer ?: ""}", 14, boldDmSans)
        qna.feedback?.let { DevText(it, 14, mediumDmSans) }
        qna.tips?.let { DevText("Tip: $it", 14, mediumDmSans) }
    }
}

@Composable
internal fun DevText(text: String, size: Int, font: FontFamily, modifier: Modifier = Modifier) {
    // All tracker text goes through here in the theme's black, with the given integer used as the
    // size in sp.
    Text(text = text, modifier = modifier, style = TextStyle(color = blackColor, fontSize = size.sp, fontFamily = font))
}
