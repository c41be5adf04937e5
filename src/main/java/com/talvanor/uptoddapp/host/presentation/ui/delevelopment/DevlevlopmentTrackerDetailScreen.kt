/*
 * Shows one development report for a baby, chosen by babyID and reportID, with a rating panel
 * pinned over its bottom edge. On first composition a LaunchedEffect starts three coroutines that
 * receive the view model and the screen's state holders: one for loading, one for the report
 * response and one for the rating submission. Until devReport holds a value a shimmer is drawn.
 * Once it does, status "SUBMITTED" picks the full report with its feedback dropdowns and rating
 * controls, and any other status picks an animated placeholder. All screen state lives in
 * remembered holders, so it survives recomposition but is dropped when the screen leaves
 * composition.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.devreport.Baby
import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.RateUsScreen
import com.talvanor.uptoddapp.host.presentation.common.RateUsScreenWrite
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem
import com.talvanor.uptoddapp.host.presentation.theme.whiteLinearColor
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.Dropdown
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.compoent.DevelopmentShimmer
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.getGender
import com.talvanor.uptoddapp.host.utils.constant.getGenderSize
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.launch

/**
 * Hosts the screen. controller may be null, and BackArrow and every navigation helper receive it
 * as it is. babyID and reportID are read only by the coroutines that take them. Because the effect
 * is keyed on Unit, a new pair of ids on the same instance does not restart loading.
 */
@Composable
fun DevelopmentTrackerScreenDetail(
    controller: NavController?,
    babyID: String,
    reportID: String,
) {
    // doRating switches the panel for an unrated report between the Rate Report button (false) and
    // the write-rating screen (true). It starts false, so the button shows first.
    val doRating = remember { mutableStateOf(false) }

    // The composition is loaded from a raw resource and created at the top level, together with
    // its progress below, so it already exists before the placeholder branch is entered.
    // composition.value is null until loading finishes.
    val composition = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.empty_dev_report))
    // Int.MAX_VALUE iterations keep the animation repeating for as long as the screen could
    // plausibly stay open. lottiState.value is the progress that LottieAnimation reads in the
    // placeholder.
    val lottiState = animateLottieCompositionAsState(
        composition = composition.value,
        iterations = Int.MAX_VALUE
    )
    // Holds the rating shown by RateUsScreenWrite through intValue. It starts at -1, and the same
    // holder is handed to ratingChangedAction together with the view model and the report.
    val ratingState = remember { mutableIntStateOf(-1) }
    // viewModel() ties the DevelopmentViewModel to the current owner, so the effect's coroutines
    // and the rating callback all share one instance.
    val viewModel: DevelopmentViewModel = viewModel()


    // Holds the entry from the report's babies list whose id matches the report's babyId. It is
    // reassigned during composition and passed to each feedback section.
    val babyChangeDetector = remember { mutableStateOf<Baby?>(null) }
    // An empty message means no error. The bottom sheet below is shown only when checkUserInput
    // returns false for the current text.
    val errorHandler = remember { mutableStateOf("") }
    // Follows the same rule as errorHandler: the progress dialog is shown only while
    // checkUserInput returns false for this text. Among the three coroutines, only
    // collectSubmitReportRating receives this holder.
    val loadingBar = remember { mutableStateOf("") }
    // Keeps the scroll position of the submitted report across recompositions.
    val scrollState = rememberScrollState()
    // Null means no response has arrived yet, which draws the shimmer. collectDevelopmentResponse
    // receives this holder, and everything below reads the report only through devReport.value.
    val devReport: MutableState<DevReportResponse?> = remember { mutableStateOf(null) }
    // Keyed on Unit, the block runs once when the screen enters composition, and its child
    // coroutines are cancelled when it leaves. The three launches run side by side, so the two
    // collectors do not wait for loading to finish before they start.
    LaunchedEffect(key1 = Unit, block = {
        launch {
            // Loading receives both ids. Neither of the collectors started next waits for it.
            loadDevelopmentReport(viewModel, babyID, reportID)
        }
        launch {
            // Receives errorHandler and devReport, the two holders this screen reads to choose
            // between the error sheet, the shimmer and the report.
            collectDevelopmentResponse(viewModel, errorHandler, devReport)
        }
        launch {
            // Receives both ids together with errorHandler and loadingBar, so rating submission
            // shares the error sheet with loading and has sole use of the progress dialog text.
            collectSubmitReportRating(viewModel, babyID, reportID, errorHandler, loadingBar)
        }
    }
    )
    // The Scaffold fills the screen with a white container. Its innerPadding is applied to the Box
    // below so the content clears the scaffold's insets.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { innerPadding ->
        MixPanelAnalyzed(screenName = "DEVELOPMENT_TRACKER_DETAIL_SCREEN")
        // status is read once here and used twice: by the when that picks report or placeholder,
        // and by the rating panel check below. Both therefore agree within a single recomposition.
        val status = devReport.value?.data?.reportStatus
        // The Box stacks the content column and the bottom-aligned rating panel. The panel is
        // declared later, so it is drawn on top of the lower part of the column.
        Box(
            Modifier
                .padding(innerPadding), Alignment.TopStart
        ) {
            Column(
                Modifier
                    .align(Alignment.TopCenter)
            ) {
                BackArrow(controller)
                if (!errorHandler.value.checkUserInput()) { //Check for error that if any exist Errors.
                    ErrorOccurredBottomSheet(
                        errorHandler.value,
                        controller
                    )
                }
                if (!loadingBar.value.checkUserInput()) { //Loading ProgressBar dialog View
                    LoadingScreenWithProgressBar(loadingBar.value, true)
                }
                // The title shows "Development Tracker" with a "Certificate" subtext. Its back
                // action is CertificateNavigationAction built from the same controller, while the
                // info action is NoOpAction.
                FeatureTitleScreen(
                    "Development Tracker",
                    20,
                    18,
                    0,
                    0,
                    false,
                    false,
                    false,
                    subText = "Certificate",
                    iconResId = R.drawable.ic_developer_guide,
                    onFeatureInfo = NoOpAction,
                    onFeatureBack = CertificateNavigationAction(controller),
                )
                // When devReport is null, the else branch at the end of this if draws
                // DevelopmentShimmer in place of the header and report.
                if (devReport.value != null) {
                    val data = devReport.value?.data?.babies
                    // Logs the number of babies. A missing list logs "null" through the string
                    // template.
                    setLogCat("TAG_INFO", "Success information ${data?.size}")
                    // find returns the first baby whose id equals the report's babyId, or null
                    // when the list is null or has no match. With null, the header shows "---" and
                    // an empty gender key. For example, babies with ids A and B and a babyId of B
                    // pick the second entry.
                    babyChangeDetector.value = data?.find { it.id == devReport.value?.data?.babyId }
                    Row(
                        Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Box(
                            modifier = Modifier
                                .background(
                                    shape = RoundedCornerShape(9.dp),
                                    color = Color(0xFFF8F8F8)
                                )
                                .padding(
                                    start = 0.dp,
                                    end = 0.dp,
                                    top = 0.dp,
                                    bottom = 0.dp
                                )
                        ) {
                            // IntrinsicSize.Min makes the row as tall as its tallest child. This
                            // gives the fillMaxHeight divider a bounded height that matches the
                            // name and months text instead of stretching.
                            Row(
                                Modifier
                                    .height(IntrinsicSize.Min)
                                    .padding(start = 16.dp, top = 10.dp, end = 26.dp, bottom = 9.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(1.dp),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Text(
                                        text = babyChangeDetector.value?.name
                                            ?: "---",
                                        style = TextStyle(
                                            fontSize = 16.sp,
                                            fontFamily = boldDmSans,
                                            fontWeight = FontWeight(700),
                                            color = blackColor,
                                        ),
                                    )
                                    // getGender and getGenderSize both take the baby's gender,
                                    // falling back to an empty string when the baby or gender is
                                    // missing. The icon and its size therefore come from the same
                                    // key.
                                    Image(
                                        painter = painterResource(
                                            id = getGender(
                                                babyChangeDetector.value?.gender
                                                    ?: ""
                                            )
                                        ),
                                        contentDescription = "gender_icon",
                                        modifier = Modifier.size(
                                            getGenderSize(
                                                babyChangeDetector.value?.gender
                                                    ?: ""
                                            )
                                        ),
                                        contentScale = ContentScale.Inside
                                    )

                                }
                                VerticalDivider(
                                    modifier = Modifier
                                        .width(2.dp)
                                        .fillMaxHeight()
                                        .padding(start = 7.dp),
                                )
                                // A null reportMonth gives "--- Months", and a value of 6 gives "6
                                // Months".
                                Text(
                                    modifier = Modifier.padding(start = 28.dp),
                                    text = "${
                                        devReport.value?.data?.reportMonth ?: "---"
                                    } Months",
                                    style = TextStyle(
                                        fontSize = 16.sp,
                                        fontFamily = boldDmSans,
                                        fontWeight = FontWeight(700),
                                        color = blackColor,
                                    ),
                                )
                            }
                        }
                    }
                    when {
                        // This branch is chosen only when status passes checkUserInput as having a
                        // value and equals "SUBMITTED". Any other value, including null, empty or
                        // another word such as "PENDING", goes to the placeholder branch. The
                        // rating panel below uses the same test.
                        !status.checkUserInput() && status == "SUBMITTED" -> {
                            // verticalScroll sits on this Box, so only the report body scrolls
                            // while the title and the baby header row above stay fixed.
                            Box(
                                modifier = Modifier
                                    .padding(
                                        start = 16.dp,
                                        top = 16.dp,
                                        end = 16.dp
                                    )
                                    .verticalScroll(scrollState)
                                    .fillMaxSize(),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Column(
                                    Modifier,
                                ) {
                                    // overViewText gates two things: the Overview block here and
                                    // the Overall Feedback dropdown near the end.
                                    val overViewText =
                                        devReport.value?.data?.report?.overview
                                    if (!overViewText.checkUserInput()) {
                                        Column(
                                            modifier = Modifier,
                                            verticalArrangement = Arrangement.spacedBy(20.dp),
                                            horizontalAlignment = Alignment.Start,
                                        ) {
                                            Text(
                                                modifier = Modifier,
                                                style = TextStyle(
                                                    fontSize = 18.sp,
                                                    fontFamily = mediumDmSans,
                                                    fontWeight = FontWeight(500),
                                                    color = blackColor,
                                                    lineHeight = 22.sp,


                                                    ),
                                                text = "Overview"
                                            )
                                            Text(
                                                modifier = Modifier,
                                                style = TextStyle(
                                                    fontSize = 14.sp,
                                                    fontFamily = mediumDmSans,
                                                    fontWeight = FontWeight(500),
                                                    color = blackColor,
                                                    lineHeight = 22.sp,

                                                    ),
                                                text = "${
                                                    devReport.value?.data?.report?.overview
                                                        ?: ""
                                                }",
                                            )
                                        }
                                    }
                                    // A section appears only when its qna list exists and has
                                    // items. A null feedback or null qna gives null, the elvis
                                    // turns that into true, and .not() hides the section; an empty
                                    // list also gives true and hides it. One item gives false, so
                                    // the section shows. The same test guards each of the six
                                    // feedback sections below, and each receives devReport, the
                                    // matched baby and the controller.
                                    if ((devReport.value?.data?.report?.cognitiveFeedback?.qna?.isEmpty()
                                            ?: true).not()
                                    ) {
                                        // Only this first dropdown passes a modifier, with full
                                        // width and 32 dp of top padding to separate it from the
                                        // overview; the later dropdowns pass none.
                                        Dropdown(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(top = 32.dp),
                                            text = "Cognitive Feedback"
                                        ) {
                                            CognitiveFeedbackItems(
                                                devReport,
                                                babyChangeDetector,
                                                controller
                                            )
                                        }
                                    }
                                    if ((devReport.value?.data?.report?.socialFeedback?.qna?.isEmpty()
                                            ?: true).not()
                                    ) {
                                        Dropdown(
                                            text = "Social Feedback "
                                        ) {
                                            SocialFeedbackItems(
                                                devReport,
                                                babyChangeDetector,
                                                controller
                                            )
                                        }
                                    }
                                    if ((devReport.value?.data?.report?.physicalFeedback?.qna?.isEmpty()
                                            ?: true).not()
                                    ) {
                                        Dropdown(
                                            text = "Physical Feedback"
                                        ) {
                                            PhysicalFeedbackItems(
                                                devReport,
                                                babyChangeDetector,
                                                controller
                                            )
                                        }
                                    }
                                    if ((devReport.value?.data?.report?.physicalFineFeedback?.qna?.isEmpty()
                                            ?: true).not()
                                    ) {
                                        Dropdown(
                                            text = "Physical Fine Feedback"
                                        ) {
                                            PhysicalFineFeedbackItems(
                                                devReport,
                                                babyChangeDetector,
                                                controller
                                            )
                                        }
                                    }
                                    if ((devReport.value?.data?.report?.emotionalFeedback?.qna?.isEmpty()
                                            ?: true).not()
                                    ) {
                                        Dropdown(
                                            text = "Emotional Feedback"
                                        ) {
                                            EmotionalFeedbackItems(
                                                devReport,
                                                babyChangeDetector,
                                                controller
                                            )
                                        }
                                    }
                                    if ((devReport.value?.data?.report?.languageFeedback?.qna?.isEmpty()
                                            ?: true).not()
                                    ) {
                                        Dropdown(
                                            text = "Language Feedback "
                                        ) {
                                            LanguageFeedbackItems(
                                                devReport,
                                                babyChangeDetector,
                                                controller
                                            )
                                        }
                                    }

                                    // Unlike the feedback sections, this checks only for null, so
                                    // an overallRecommendations value that is present is enough to
                                    // show the dropdown. It receives only the report and the
                                    // controller, with no baby.
                                    if (devReport.value?.data?.report?.overallRecommendations != null) {
                                        Dropdown(
                                            text = "Over All Recommendations"
                                        ) {
                                            OverallRecommendationItems(
                                                devReport = devReport,
                                                controller = controller
                                            )
                                        }
                                    }

                                    // Area of Excellence Section
                                    val excellences =
                                        devReport.value?.data?.report?.excellences
                                    // Logs the excellences value, including null, each time this
                                    // branch recomposes.
                                    setLogCat("TAG_EXCELLENCEC", "TAG EXCELLENCE  EXCELLENCE $excellences")
                                    // isNullOrEmpty covers both a missing list and an empty one,
                                    // so the section is hidden in either case.
                                    if (!excellences.isNullOrEmpty()) { // Display section only if there's data
                                        Dropdown(
                                            text = "Areas of Excellence"
                                        ) {
                                            ExcellenceItems(excellences)
                                        }
                                    }
                                    // Gated on overViewText, the same text that shows the Overview
                                    // block, so the overview and the Overall Feedback dropdown
                                    // appear together or not at all.
                                    if (!overViewText.checkUserInput()) {
                                        Dropdown(
                                            text = "Overall Feedback "
                                        ) {
                                            OverallFeedbackItems(devReport)
                                        }
                                    }
                                    horizontalLine(0, 0, 0, 24)
                                    Text(
                                        modifier = Modifier
                                            .padding(top = 32.dp)
                                            .align(
                                                Alignment.CenterHorizontally
                                            ),
                                        text = "Have a Question?",
                                        style = TextStyle(
                                            fontSize = 16.sp,
                                            fontFamily = mediumDmSans,
                                            fontWeight = FontWeight(weight = 500),
                                            color = Color(0xFF212121),
                                            textAlign = TextAlign.Center,
                                        ),
                                    )
                                    // NavigateToSupport receives the controller, and its result
                                    // becomes the button's onClick.
                                    val haveQuestion = NavigateToSupport(controller)
                                    OutlinedButton(
                                        modifier = Modifier
                                            .padding(top = 24.dp, bottom = 53.dp)
                                            .align(
                                                Alignment.CenterHorizontally
                                            ),
                                        onClick = haveQuestion,
                                        colors = ButtonDefaults.outlinedButtonColors(
                                            containerColor = Color.White
                                        ),
                                        border = BorderStroke(
                                            width = 1.dp, color = blueDash
                                        )
                                    ) {
                                        QuestionButtonLabel()
                                    }
                                    // The 200 dp spacer extends the scrolled content, so the
                                    // question button can be scrolled up above the bottom-aligned
                                    // rating panel that overlays this Box.
                                    Spacer(modifier = Modifier.height(200.dp))
                                }

                            }
                        }

                        else -> {
                            // Placeholder for any status other than "SUBMITTED": the looping
                            // animation and two notice texts, spread with SpaceAround over the
                            // remaining height.
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(
                                        horizontal = 16.dp, vertical = 0.dp
                                    ),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.SpaceAround
                            ) {
                                // progress is passed as a lambda, so the animation reads its frame
                                // values inside LottieAnimation rather than through this Column.
                                LottieAnimation(
                                    composition = composition.value,
                                    progress = { lottiState.value },
                                    modifier = Modifier.size(250.dp)
                                )
                                Text(
                                    text = "Our R&D Team is working on your Baby\u2019s Brain Dev Report",
                                    style = TextStyle(
                                        fontSize = 16.sp,
                                        fontFamily = mediumDmSans,
                                        fontWeight = FontWeight(500),
                                        color = textColorTextItem,
                                        textAlign = TextAlign.Center,
                                    ),
                                )
                                Text(
                                    text = "We\u2019ll notify you once we have the report ready",
                                    style = TextStyle(
                                        fontSize = 14.sp,
                                        lineHeight = 22.sp,
                                        fontFamily = mediumDmSans,
                                        fontWeight = FontWeight(500),
                                        color = textColorTextItem,
                                        textAlign = TextAlign.Center,
                                    ), modifier = Modifier.padding(bottom = 8.dp)
                                )
                            }
                        }
                    }
                } else DevelopmentShimmer()

                // This spacer follows the report or shimmer inside the outer column.
                Spacer(modifier = Modifier.height(100.dp))
            }
            // The rating panel needs three conditions: a loaded report, a status with a value, and
            // a status of "SUBMITTED". The placeholder and shimmer states get no panel.
            if (devReport.value != null) {
                if (status.checkUserInput().not()) {
                    if (status == "SUBMITTED") {
                        // The panel is aligned to the BottomEnd of the outer Box, with full width
                        // and a gradient background with rounded top corners, so it floats over
                        // the bottom of the report.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    brush = whiteLinearColor,
                                    shape = RoundedCornerShape(
                                        topEnd = 16.dp,
                                        topStart = 16.dp,
                                    ),
                                )
                                .align(Alignment.BottomEnd),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // A rating of 0 or null counts as unrated. Any other value, for
                            // example 4, shows the read-only RateUsScreen with that value and an
                            // action built by OpenCommunityPostAction.
                            val rating = devReport.value?.data?.rating
                            if (rating != 0 && rating != null) {
                                val ratingReportClick =
                                    OpenCommunityPostAction(controller)
                                RateUsScreen(
                                    modifier = Modifier.fillMaxWidth(),
                                    title = "You rated this Report",
                                    rating = rating,
                                    onClicked = ratingReportClick
                                )
                            } else {

                                // For an unrated report, exactly one of the button or the write
                                // screen shows, since the two ifs test doRating for false and for
                                // true.
                                if (doRating.value.not()) {
                                    // remember keeps one callback built by doRatingTrueAction
                                    // while this branch stays composed. When doRating turns true,
                                    // the branch leaves composition and the remembered callback is
                                    // dropped.
                                    val onRateReport = remember { doRatingTrueAction(doRating) }
                                    BlueButtonWidget(
                                        blueButtonTitle = "Rate Report",
                                        marginStart = 16,
                                        marginEnd = 16,
                                        marginTop = 0,
                                        marginBottom = 20,
                                        onClickReport = onRateReport
                                    )
                                }
                                if (doRating.value) {
                                    // Follows the same pattern as the button's callback: it is
                                    // built by doRatingFalseAction and remembered only while the
                                    // write screen is shown.
                                    val writeRatingReport =
                                        remember { doRatingFalseAction(doRating) }
                                    // This callback is not remembered, so it is rebuilt on each
                                    // recomposition from the view model, ratingState and
                                    // devReport. RateUsScreenWrite reads the current value through
                                    // ratingState.intValue.
                                    val ratingProcess = ratingChangedAction(
                                        viewModel, ratingState, devReport
                                    )
                                    RateUsScreenWrite(
                                        modifier = Modifier.fillMaxWidth(),
                                        rating = ratingState.intValue,
                                        close = writeRatingReport,
                                        onRatingChange = ratingProcess
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

    }
}

/**
 * The preview renders this screen with no controller and empty ids (the shared lambda2 of
 * ComposableSingletonsDevlevlopmentTrackerDetailScreenKt).
 */
@Preview()
@Composable
private fun _developementReport() {
    // TalvaNorTheme wraps the preview so its colors and fonts come from the app theme.
    TalvaNorTheme() {
        ComposableSingletonsDevlevlopmentTrackerDetailScreenKt.lambda2()
    }
}
