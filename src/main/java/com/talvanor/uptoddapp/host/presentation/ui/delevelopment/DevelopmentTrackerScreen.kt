package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.domain.model.devreport.Qna
import com.talvanor.uptoddapp.host.domain.model.devreport.Report
import com.talvanor.uptoddapp.host.domain.model.devreport.report.AllReport
import com.talvanor.uptoddapp.host.domain.model.devreport.report.ReportResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.listColorBg
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.showDevelopment
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

/**
 * The development tracker: the baby's latest development report, section by section, with the
 * parent's rating of it (a past one, picked from all reports, opens in the report detail screen),
 * and the way to the baby's certificates.
 */
@Composable
fun DevelopmentTrackerScreen(controller: NavController?) {
    val viewModel: DevelopmentViewModel = viewModel()
    val devReport = remember { mutableStateOf<DevReportResponse?>(null) }
    val allReports = remember { mutableStateOf<List<AllReport>>(emptyList()) }
    val selectedTab = remember { mutableIntStateOf(0) }
    val loading = remember { mutableStateOf<String?>(null) }
    val errorText = remember { mutableStateOf<String?>(null) }
    val ratingText = remember { mutableStateOf<String?>(null) }
    val baby = viewModel.devBabyReport.collectAsState()

    LaunchedEffect(Unit) {
        viewModel.developmentResponse.collect {
            loading.value = (it as? ApiResponseWrapper.Loading)?.data as? String
            when (it) {
                is ApiResponseWrapper.Success -> {
                    devReport.value = it.data as DevReportResponse
                    viewModel.setDataReportItem(devReport.value)
                }
                is ApiResponseWrapper.Error -> errorText.value = getErrorText(it.data, it.exception)
                else -> {}
            }
        }
    }
    LaunchedEffect(Unit) {
        viewModel.reportResponse.collect {
            when (it) {
                is ApiResponseWrapper.Success -> allReports.value = (it.data as ReportResponse).data?.allReports.orEmpty()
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
        viewModel.getDevelopmentReport(null, null)
    }

    val data = devReport.value?.data
    val tabs = viewModel.getDevReportTabList(data?.lastReportDetails?.month)
    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) { paddings ->
        Column(modifier = Modifier.padding(paddings)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                BackArrow(controller)
                DevText("Development Tracker", 20, boldDmSans, Modifier.weight(1f).padding(start = 8.dp))
                DevText("Certificate", 14, boldDmSans, Modifier.padding(16.dp).clickable {
                    controller?.safeNavigation(NavigationList.developmentScreenCertificate)
                })
            }
            horizontalLine(16, 16, 0, 0)
            if (data != null) {
                TabRow(selectedTabIndex = selectedTab.intValue.coerceAtMost(tabs.lastIndex), containerColor = Color.White) {
                    tabs.forEachIndexed { index, title ->
                        Tab(selected = selectedTab.intValue == index, onClick = {
                            selectedTab.intValue = index
                            ratingText.value = null
                            when {
                                index == tabs.lastIndex -> viewModel.getReportInfo(data.babyId)
                                index == 0 -> viewModel.getDevelopmentReport(data.babyId, null)
                                else -> viewModel.getDevelopmentReport(data.babyId, data.lastReportDetails.month.toInt())
                            }
                        }, text = { Text(title) })
                    }
                }
            }
            LazyColumn(modifier = Modifier.padding(16.dp)) {
                loading.value?.let { item { DevText(it, 16, mediumDmSans) } }
                if (data != null && selectedTab.intValue == tabs.lastIndex) {
                    // Each past report opens in the report detail screen.
                    item { showDevelopment(allReports.value, developmentItemClick(controller, baby)) }
                } else if (data != null) {
                    val baby = data.babies.firstOrNull { it.id == data.babyId }
                    item { DevText("${baby?.name ?: ""} - Month ${data.reportMonth} Report", 18, boldDmSans) }
                    reportSections(data.report)
                    item {
                        val rated = ratingText.value
                        if (rated != null) {
                            DevText(rated, 16, boldDmSans, Modifier.padding(vertical = 12.dp))
                        } else {
                            DevText(if (data.rating != null) "Your rating: ${data.rating}" else "Rate this report", 16, boldDmSans, Modifier.padding(top = 12.dp))
                            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                                (1..5).forEach { star ->
                                    DevText("$star★", 18, boldDmSans, Modifier.padding(8.dp).clickable {
                                        viewModel.submitRatingResponse(star, data.reportID)
                                    })
                                }
                            }
                        }
                    }
                }
            }
        }
        errorText.value?.let { ErrorOccurredBottomSheet(it, null) { errorText.value = null } }
    }
}

/** The report's overview, feedback sections (each question with its answer, feedback and tip) and overall feedback. */
internal fun LazyListScope.reportSections(report: Report?) {
    report ?: return
    item { DevText(report.overview ?: "", 16, mediumDmSans, Modifier.padding(vertical = 8.dp)) }
    listOf(
        "Physical" to report.physicalFeedback?.qna,
        "Fine Motor" to report.physicalFineFeedback?.qna,
        "Cognitive" to report.cognitiveFeedback?.qna,
        "Social" to report.socialFeedback?.qna,
        "Emotional" to report.emotionalFeedback?.qna,
        "Language" to report.languageFeedback?.qna,
    ).filter { !it.second.isNullOrEmpty() }.forEach { (title, qna) ->
        item { DevText(title, 18, boldDmSans, Modifier.padding(top = 12.dp)) }
        items(qna.orEmpty()) { QnaContent(it) }
    }
    report.overallFeedback?.let { item { DevText(it, 16, mediumDmSans, Modifier.padding(vertical = 8.dp)) } }
}

@Composable
private fun QnaContent(qna: Qna) {
    Column(Modifier.padding(vertical = 6.dp).fillMaxWidth().background(listColorBg, RoundedCornerShape(6.dp)).padding(12.dp)) {
        DevText("${qna.question ?: ""} ${qna.answer ?: ""}", 14, boldDmSans)
        qna.feedback?.let { DevText(it, 14, mediumDmSans) }
        qna.tips?.let { DevText("Tip: $it", 14, mediumDmSans) }
    }
}

@Composable
internal fun DevText(text: String, size: Int, font: FontFamily, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, style = TextStyle(color = blackColor, fontSize = size.sp, fontFamily = font))
}
