/*
 * Renders one page of the development tracker pager, choosing what to show from the page index it
 * is given. The class gathers everything a page needs: tab titles, the current report, the report
 * list as Compose State, Lottie animation inputs, the NavController and the baby's State. Content
 * is a PagerScope extension, so it is called from a pager's page lambda. The last page lists past
 * reports, while every other page renders the current developmentReport either as collapsible
 * feedback sections or as an animated placeholder message.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.domain.model.devreport.Baby
import com.talvanor.uptoddapp.host.domain.model.devreport.report.ReportResponse
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem
import com.talvanor.uptoddapp.host.presentation.ui.color.component.ColorScreenShimmer
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.Dropdown
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.showDevelopment
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setLogCat

/**
 * Holds the inputs shared by every page. reportInformation and babyName are State, so reading
 * their value during composition makes the page recompose when they change. developmentReport is a
 * plain value, so new report data only shows up when this class is rebuilt with it. itemTab is
 * used here only for its size, which decides which page index is the report list.
 */
internal class DevelopmentTrackerPageContent(
    private val pagerState: PagerState,
    private val itemTab: List<String>,
    private val developmentReport: DevReportResponse,
    private val reportInformation: State<ReportResponse?>,
    private val progress: LottieAnimationState,
    private val lottieComposeAnimation: LottieCompositionResult,
    private val navController: NavController,
    private val babyName: State<Baby?>
) {
    /**
     * Branching uses the page argument, so each composed page renders its own content.
     */
    @Composable
    fun PagerScope.Content(page: Int) {

        // The last tab lists all generated reports
        if (page == itemTab.size - 1) {
            // Runs on every composition of the last page and logs the tab count and whether the
            // report list has loaded yet. This helps trace the switch from shimmer to list.
            setLogCat(
                "RERPOT_INFOMATION_ITEM_CALLED,", "Main Item " + itemTab.size
                        + " and Report Infomation " + (reportInformation.value == null)
            )
            // Padding is applied before fillMaxSize, so the content fills the page minus a 24dp
            // side inset and 16dp top inset, with no bottom inset.
            Box(
                modifier = Modifier
                    .padding(
                        start = 24.dp,
                        top = 16.dp,
                        end = 24.dp,
                        bottom = 0.dp
                    )
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.TopCenter),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null value means the report list has not arrived yet, so a shimmer
                    // placeholder is shown. Because the value is read from State, this branch is
                    // left automatically once the value is set.
                    if (reportInformation.value == null) {
                        ColorScreenShimmer(
                            4,
                            false,
                            Modifier.padding(horizontal = 16.dp)
                        )
                    } else {
                        // A response that arrived with no allReports, or an empty list, gets the
                        // same placeholder as a report still being prepared, rather than an empty
                        // list.
                        if (reportInformation.value?.data?.allReports == null || reportInformation.value?.data?.allReports?.isEmpty() == true) {
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(horizontal = 16.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.SpaceAround
                            ) {
                                // The progress lambda reads the animation state each time it is
                                // called, so frame updates go through the lambda instead of
                                // recomposing this page on each tick.
                                LottieAnimation(
                                    lottieComposeAnimation.value,
                                    progress = {
                                        progress.progress
                                    },
                                    modifier = Modifier
                                        .size(250.dp)
                                )
                                Text(
                                    text = "Our R&D Team is working on your Baby’s Brain Dev Report",
                                    style = TextStyle(
                                        color = textColorTextItem,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight(500),
                                        fontFamily = mediumDmSans,
                                        textAlign = TextAlign.Center,
                                    )
                                )
                                Text(
                                    text = "We’ll notify you once we have the report ready",
                                    style = TextStyle(
                                        color = textColorTextItem,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight(500),
                                        fontFamily = mediumDmSans,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 22.sp
                                    ),
                                    modifier = Modifier.padding(bottom = 8.dp)
                                )
                            }
                        } else {
                            // Here the list is known to be non-empty, and the elvis fallback only
                            // satisfies the nullable type. The click handler is built from the
                            // NavController and the baby State and handed to showDevelopment, so
                            // items can navigate with the baby's details.
                            showDevelopment(reportInformation.value?.data?.allReports ?: emptyList(),developmentItemClick(navController,babyName))


                        }
                    }

                }
            }
        }
        else{
            // The full report is shown only when all three checks pass: checkUserInput returns
            // false for reportStatus, the status equals exactly "SUBMITTED", and checkUserInput
            // returns false for reportID. The comparison is case-sensitive, so "submitted" goes to
            // the placeholder branch.
            if (((checkUserInput(developmentReport.data?.reportStatus) == false) && (developmentReport.data?.reportStatus == "SUBMITTED") && (checkUserInput(
                    developmentReport.data?.reportID
                ) == false))
            ) {
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        if (checkUserInput(developmentReport.data?.report?.overview) == false) {
                            Column(
                                verticalArrangement = Arrangement.spacedBy(20.dp),
                                horizontalAlignment = Alignment.Start,
                            ) {
                                Text(
                                    text = "Overview",
                                    style = TextStyle(
                                        color = blackColor,
                                        fontSize = 18.sp,
                                        fontWeight = FontWeight(500),
                                        fontFamily = mediumDmSans,
                                        lineHeight = 22.sp
                                    )
                                )
                                // The empty-string fallback only satisfies the type, because the
                                // check above already gated this on the overview.
                                Text(
                                    text = developmentReport.data?.report?.overview ?: "",
                                    style = TextStyle(
                                        color = blackColor,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight(500),
                                        fontFamily = mediumDmSans,
                                        lineHeight = 22.sp
                                    )
                                )
                            }
                        }
                        // Each feedback section appears only when its qna list exists and has at
                        // least one entry. A null category or an empty list both make the
                        // comparison with true fail, so the section is skipped. Only this first
                        // Dropdown gets full width and 32dp top padding, which separates it from
                        // the overview above.
                        if ((developmentReport.data?.report?.cognitiveFeedback?.qna?.isNotEmpty()) == true) {
                            Dropdown(
                                title = "Cognitive Feedback",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 32.dp),
                            ) {
                                // Each feedback content receives the whole developmentReport plus
                                // the baby State and NavController, and picks out its own
                                // category.
                                CognitiveFeedbackContent(
                                    developmentReport = developmentReport,
                                    babyName,
                                    navController = navController
                                )
                            }
                        }
                        // Same gating rule as the cognitive section, applied to socialFeedback.
                        if ((developmentReport.data?.report?.socialFeedback?.qna?.isNotEmpty()) == true) {
                            Dropdown(
                                title = "Social Feedback ",
                            ) {
                                SocialFeedbackContent(
                                    developmentReport = developmentReport,
                                    babyName,
                                    navController = navController
                                )
                            }
                        }
                        // Same gating rule, applied to physicalFeedback.
                        if ((developmentReport.data?.report?.physicalFeedback?.qna?.isNotEmpty()) == true) {
                            Dropdown(
                                title = "Physical Feedback",
                            ) {
                                PhysicalFeedbackContent(
                                    developmentReport = developmentReport,
                                    babyName,
                                    navController = navController

                                )
                            }
                        }
                        // Same gating rule, applied to physicalFineFeedback.
                        if ((developmentReport.data?.report?.physicalFineFeedback?.qna?.isNotEmpty()) == true) {
                            Dropdown(
                                title = "Physical Fine Feedback",
                            ) {
                                PhysicalFineFeedbackContent(
                                    developmentReport = developmentReport,
                                    babyName,
                                    navController = navController
                                )
                            }
                        }
                        // Same gating rule, applied to emotionalFeedback.
                        if ((developmentReport.data?.report?.emotionalFeedback?.qna?.isNotEmpty()) == true) {

                            Dropdown(
                                title = "Emotional Feedback",
                            ) {
                                EmotionalFeedbackContent(
                                    developmentReport = developmentReport,
                                    babyName,
                                    navController = navController
                                )
                            }
                        }
                        // Same gating rule, applied to languageFeedback.
                        if ((developmentReport.data?.report?.languageFeedback?.qna?.isNotEmpty()) == true) {
                            Dropdown(title = "Language Feedback ",
                            ) {
                                LanguageFeedbackContent(
                                    developmentReport = developmentReport,
                                    babyName,
                                    navController = navController
                                )
                            }
                        }
                        // Unlike the feedback sections, this one only needs a non-null
                        // overallRecommendations object. An object with empty fields still gets a
                        // Dropdown, and its content does not receive the baby State.
                        if ((developmentReport.data?.report?.overallRecommendations) != null) {

                            Dropdown(title = "Over All Recommendations"
                            ) {
                                OverallRecommendationsContent(
                                    developmentReport = developmentReport,
                                    navController = navController
                                )
                            }
                        }
                        // Shown when the excellences list is non-null and has at least one entry.
                        // The nullable list itself is passed on to ExcellencesContent.
                        if ((developmentReport.data?.report?.excellences.isNullOrEmpty() == false)) {
                            Dropdown(title = "Areas of Excellence") {
                                ExcellencesContent(developmentReport.data?.report?.excellences)

                            }
                        }
                        // Uses the overview check, not a separate field, to decide whether the
                        // Overall Feedback section appears. OverallFeedbackContent receives only
                        // the report.
                        if (checkUserInput(developmentReport.data?.report?.overview) == false) {
                            Dropdown(title = "Overall Feedback ") {
                                OverallFeedbackContent(developmentReport)

                            }
                        }
                        // Draws a divider between the report sections and the question prompt,
                        // with the arguments passed to the shared horizontalLine helper.
                        horizontalLine(0, 0, 0, 24)
                        // The align calls work because this sits in a Column scope. It centres the
                        // prompt even though the Column's own horizontalAlignment is Start.
                        Text(
                            text = "Have a Question?",
                            style = TextStyle(
                                color = Color(0XFF212121),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = mediumDmSans,
                                textAlign = TextAlign.Center,
                            ),
                            modifier = Modifier
                                .padding(top = 32.dp)
                                .align(Alignment.CenterHorizontally)
                        )

                        // The click runs OpenQuestionScreen with the NavController, so navigation
                        // happens in response to the tap and not during composition.
                        OutlinedButton(
                            onClick = { OpenQuestionScreen(navController) },
                            modifier = Modifier
                                .padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 53.dp)
                                .align(Alignment.CenterHorizontally),
                            colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.White),
                            border = BorderStroke(1.dp, blueDash),


                            ) {
                            HaveQuestionButtonContent()
                        }
                        // Adds 200dp of blank space below the button, on top of the button's 53dp
                        // bottom padding, at the end of the report column.
                        Spacer(modifier = Modifier.height(200.dp))


                    }
                }
            }
            else {
                // Chooses the placeholder wording. If checkUserInput returns false for reportID,
                // the report exists but is not shown as submitted, so the "being prepared" pair is
                // used. Otherwise the prompt asks for the monthly form. For example, a status of
                // "PENDING" with a reportID that passes that check gives the first pair.
                val pair = if (checkUserInput(developmentReport.data?.reportID).not()) {
                    Pair(
                        "Our R&D Team is working on your Baby’s Brain Dev Report",
                        "We’ll notify you once we have the report ready"
                    )
                } else {
                    // The second string is empty, so the smaller text below renders as blank space
                    // and only its bottom padding remains.
                    Pair(
                        "Fill out current month Developmental Form to get Baby's Brain Developmental Report",
                        ""
                    )
                }
                // SpaceAround spreads the leftover height evenly around the animation and the two
                // texts, so the placeholder stays vertically balanced on any screen height.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.SpaceAround
                ) {
                    // Uses the same composition and progress as the report-list placeholder, so
                    // both placeholders show the same animation at the same point.
                    LottieAnimation(
                        lottieComposeAnimation.value,
                        progress = {
                            progress.progress
                        },
                        modifier = Modifier
                            .size(250.dp)
                    )
                    // The first string of the chosen pair is the headline, in a larger 16sp size.
                    Text(
                        text = pair.first,
                        style = TextStyle(
                            color = textColorTextItem,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans,
                            textAlign = TextAlign.Center,
                        )
                    )
                    // The second string is the 14sp subtext. Its 22sp line height keeps wrapped
                    // lines readable.
                    Text(
                        text = pair.second,
                        style = TextStyle(
                            color = textColorTextItem,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans,
                            textAlign = TextAlign.Center,
                            lineHeight = 22.sp
                        ),
                        modifier = Modifier.padding(bottom = 8.dp)
                    )
                }
            }
        }
    }
}
