/*
 * Wraps the report detail screen's dropdown sections so that each takes the screen's MutableState
 * holders and reads their value as it composes. Reading the value this way recomposes a section
 * when the report or the baby changes. Cognitive feedback and overall recommendations draw nothing
 * until a report is loaded, while the other sections receive the report even when it is null. Some
 * section builders return a composable that must be called, hence the trailing (); the others are
 * composables called directly.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.devreport.Baby
import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.domain.model.devreport.Excellence

// The report detail's dropdown sections (DevelopmentTrackerScreenDetail): each draws its part of
// the report with the section content of the same feedback.

@Composable
internal fun CognitiveFeedbackItems(
    devReport: MutableState<DevReportResponse?>,
    baby: MutableState<Baby?>,
    controller: NavController?
) {
    // let skips the call while devReport holds null, so the section stays empty until the report
    // arrives.
    devReport.value?.let { DevelopmentReportContent(it, baby, controller)() }
}

@Composable
internal fun SocialFeedbackItems(
    devReport: MutableState<DevReportResponse?>,
    baby: MutableState<Baby?>,
    controller: NavController?
) {
    DevelopmentTrackerDetailContent(devReport.value, baby, controller)()
}

@Composable
internal fun PhysicalFeedbackItems(
    devReport: MutableState<DevReportResponse?>,
    baby: MutableState<Baby?>,
    controller: NavController?
) {
    DevelopmentPhysicalContent(devReport.value, baby, controller)
}

@Composable
internal fun PhysicalFineFeedbackItems(
    devReport: MutableState<DevReportResponse?>,
    baby: MutableState<Baby?>,
    controller: NavController?
) {
    DevelopmentPhysicalFineContent(devReport.value, baby, controller)()
}

@Composable
internal fun EmotionalFeedbackItems(
    devReport: MutableState<DevReportResponse?>,
    baby: MutableState<Baby?>,
    controller: NavController?
) {
    DevelopmentEmotionalContent(devReport.value, baby, controller)
}

@Composable
internal fun LanguageFeedbackItems(
    devReport: MutableState<DevReportResponse?>,
    baby: MutableState<Baby?>,
    controller: NavController?
) {
    DevelopmentLanguageContent(devReport.value, baby, controller)()
}

@Composable
internal fun OverallRecommendationItems(devReport: MutableState<DevReportResponse?>, controller: NavController?) {
    // Recommendations take only the report and the controller; no baby state reaches them.
    devReport.value?.let { DevReportRecommendationsContent(it, controller) }
}

@Composable
internal fun ExcellenceItems(excellences: List<Excellence>?) {
    // Excellences arrive as their own list, possibly null, rather than through the report state.
    DevReportExcellenceContent(excellences)
}

@Composable
internal fun OverallFeedbackItems(devReport: MutableState<DevReportResponse?>) {
    FeedbackText(devReport.value)
}

/** The "Raise a Query" label of the "Have a Question?" button. */
@Composable
internal fun RowScope.QuestionButtonLabel() {
    ComposableSingletonsDevlevlopmentTrackerDetailScreenKt.lambda1(this)
}
