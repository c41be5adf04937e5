/*
 * Shows a referral status page: an earnings summary from the given ReferAndEarnResponse, one row
 * per pass detail with a coloured status chip, a button that opens a sheet for sharing a pass, and
 * the referral code with a copy button. The screen keeps four pieces of remembered state (sheet
 * visibility, error text, loading text and the pass list) and never sets them inline; it passes
 * them to helper objects instead. Three coroutines started once on entry receive that state, and
 * composition reads it. When a coroutine or click action changes a value, the error sheet, loading
 * overlay, rows or share sheet recompose to match.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.referandearn.PassDetail
import com.talvanor.uptoddapp.host.domain.model.referandearn.ReferAndEarnResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ReferAndEarnBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.theme.BlueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.ColorBrightGreen
import com.talvanor.uptoddapp.host.presentation.theme.LightBlueColor
import com.talvanor.uptoddapp.host.presentation.theme.LightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.WhiteColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.referandearn.common.ReferAndEarnScreen
import com.talvanor.uptoddapp.host.presentation.ui.referandearn.common.ReferAndTittleOption
import com.talvanor.uptoddapp.host.presentation.ui.referandearn.viewmodel.ReferAndEarnViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.constant.PassStatus
import com.talvanor.uptoddapp.host.utils.safeValueOf
import kotlinx.coroutines.launch
import androidx.compose.runtime.LaunchedEffect

@Composable
fun ReferAndEarnStatusDetailScreen(
    controller: NavController?,
    response: ReferAndEarnResponse?,
    tutorial: String?
) {
    // Plain remember rather than rememberSaveable, so the sheet flag, error and loading text reset
    // if the activity is recreated.
    val showBottomSheet = remember { mutableStateOf(false) }
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so it outlives
    // recomposition and the coroutines below keep collecting from the same model.
    val model: ReferAndEarnViewModel = viewModel()
    // Error and loading are kept as text rather than booleans; each is tested with checkUserInput
    // further down to decide whether its sheet or overlay is drawn.
    val error = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf("") }

    val context = LocalContext.current

    // A snapshot list: the rows follow what the coroutines below add to it.
    val passedDetail = androidx.compose.runtime.remember {
        androidx.compose.runtime.mutableStateListOf<PassDetail>()
    }
    // The Unit key runs this block once per entry into composition and cancels it on exit; a new
    // response passed in later does not restart the appender.
    LaunchedEffect(Unit) {
        // Each task gets its own child coroutine, so a collector that suspends indefinitely does
        // not block the other two. The appender is given the list and the response.
        launch {
            PassDetailsAppender(passedDetail, response)()
        }
        launch {
            // The observer also receives this coroutine scope, along with the context and the
            // error and loading state it may write to.
            SubmitResponseObserver(model, context, error, loading)(this)
        }
        launch {
            // The collector writes into the same snapshot list as the appender, so both sources of
            // rows end up in one list.
            ReferResponseCollector(model, passedDetail, error, loading)()
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White,
    ) { innerPadding ->
        MixPanelAnalyzed("REFERRED_LIST_SCREEN")
        Column(
            modifier = Modifier.padding(innerPadding)
        ) {
            BackArrow(navigationController = controller)
            FeatureTitleScreen(
                "Refer & Earn",
                22,
                18,
                0,
                18,
                false,
                model.isPremiumProgram(),
                false,
                researchScreen = "Referral Policy",
                certificateReport = R.drawable.bookmark_guide,
                onReportClick = {
                    EmptyAction()
                },
                onResearchClick = {
                    OpenTutorialAction(context, tutorial)()
                }
            )
            horizontalLine(16, 16, 16, 16)

            // The error sheet is composed only while checkUserInput rejects the current error
            // text; ClearErrorAction is handed the same state holder so dismissing it can change
            // that value.
            if (!checkUserInput(error.value)) {
                ErrorOccurredBottomSheet(
                    error.value,
                    null,
                    onclick = {
                        ClearErrorAction(error)()
                    }
                )
            }

            // The overlay's dismiss callback is empty, so it stays until something else changes
            // the loading text.
            if (!checkUserInput(loading.value)) {
                LoadingScreenWithProgressBar(loading.value, true) { }
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // Logic to extract specific rewards
                val totalEarnedMoney = response?.data?.referralBoard?.totalEarnings ?: 0
                // The explicit Long type makes the literal 0 fallback a Long, so a missing board
                // yields 0L rather than an Int.
                val referrals: Long = response?.data?.referralBoard?.referrals ?: 0

                // Non-premium programs pass null rather than 0, so ReferAndEarnScreen can tell
                // "not applicable" apart from "zero days earned".
                val daysEarned = if (model.isPremiumProgram()) {
                    response?.data?.referralBoard?.daysEarned ?: 0
                } else {
                    null
                }

                ReferAndEarnScreen(totalEarnedMoney, referrals, daysEarned)
                horizontalLine(16, 16, 0, 16)

                com.talvanor.uptoddapp.host.presentation.ui.referandearn.common.ReferAndTittleOption(
                    modifier = Modifier.padding(16.dp),
                    firstText = "Pass Details",
                    secondText = "Status"
                )

                // Reading the snapshot list here subscribes this Column to it, so rows added by
                // the coroutines trigger recomposition. Rows appear in list order, with one
                // showPassDetail per entry.
                passedDetail.forEach { entry ->
                    showPassDetail(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        emailID = entry.email,
                        phoneNumber = entry.phone,
                        rewardEarned = entry.earnings,
                        type = entry.status
                    )
                }

                BlueButtonWidget("Share a Pass Now", 16, 16, 48, 0) {
                    // The action is given the visibility state, and the if below composes the
                    // sheet only while that value is true.
                    ShowBottomSheetAction(showBottomSheet)()
                }

                if (showBottomSheet.value) {
                    // Both callbacks are built from the same showBottomSheet holder; the submit
                    // action also gets the view model for sending the referral.
                    ReferAndEarnBottomSheet(
                        titleId = "Give a Free Access to your friend",
                        closeCallback = HideBottomSheetAction(showBottomSheet),
                        onSubmitWithPassCount = SubmitReferralCodeAction(model, showBottomSheet)
                    )
                }

                val referralCode = response?.data?.referralCode
                // The whole code row is skipped when checkUserInput rejects the referral code.
                if (!checkUserInput(referralCode)) {
                    // Only the code itself is wrapped in the blue span. The prefix keeps the grey
                    // colour set on the Text style.
                    val string = buildAnnotatedString {
                        append("Referral Code - ")
                        withStyle(SpanStyle(color = BlueButtonColor)) {
                            append(response?.data?.referralCode.toString())
                        }
                    }
                    // Modifier order matters: the first padding is an outer margin, the background
                    // fills what remains, and the last padding insets the text 12dp inside the
                    // blue box.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, top = 8.dp)
                            .background(
                                LightBlueColor,
                                RoundedCornerShape(
                                    6.dp
                                )
                            )
                            .padding(start = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = string,
                            style = TextStyle(
                                color = LightGreyColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = boldDmSans,
                                lineHeight = 24.sp
                            )
                        )

                        TextButton(onClick = {
                            CopyReferralCode(context, response)()
                        }) {
                            ComposableSingletonsReferEarnStatusDetailScreen.lambda_1(this)
                        }
                    }
                }
                // Adds 100dp of empty space after the last item at the end of the scrollable
                // column.
                Spacer(modifier = Modifier.height(100.dp))
            }
        }

    }

}

/**
 * Draws one pass row. Email and number are on the left, a status chip is on the right, and an
 * earnings line appears only when a nonzero reward exists.
 */
@Composable
private fun showPassDetail(
    modifier: Modifier,
    emailID: String,
    phoneNumber: String,
    rewardEarned: Long?,
    type: String,
) {

    // The status is matched to a constant name whatever its case; a status with no constant (one
    // the server added later) is shown as in process rather than failing the screen.
    val condition = type.uppercase().safeValueOf<PassStatus>() ?: PassStatus.IN_PROCESS

    // Yields a Pair of label and (container colour, content colour). Because this when is an
    // expression with no else branch, adding a PassStatus constant stops compilation until a
    // branch is added here. For example, "pass_used" uppercases to PASS_USED and shows "Pass Used"
    // in purple on lavender.
    val value = when (condition) {
        PassStatus.UPGRADED -> {
            "Upgraded" to (Color(0xFFD6FFF3) to Color(0xFF049F70))
        }

        PassStatus.IN_PROCESS -> {
            "In Process" to (Color(0xFFFFF1DC) to Color(0xFFB26800))
        }

        PassStatus.PASS_USED -> {
            "Pass Used" to (Color(0xFFE7E7FF) to Color(0xFF5A40C4))
        }

        PassStatus.INVALID -> {
            "Invalid Pass" to (Color(0xFFD3E0F9) to Color(0xFF105BF2))
        }

        // SUCCESS uses the same green pair as UPGRADED, so only the label tells them apart.
        PassStatus.SUCCESS -> {
            "Success" to (Color(0xFFD6FFF3) to Color(0xFF049F70))
        }
    }

    return Box(modifier = modifier.background(WhiteColor)) {
        Column {
            // The left column has weight 1f and the button 0.7f, so the row width is split 1:1.7.
            // That gives about 59% to the text and about 41% to the chip.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, start = 8.dp, end = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Left side - Email and Phone Number
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp), // Add spacing between text and button
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each Text puts a label and its value on two lines with an embedded newline
                    // rather than two composables.
                    Text(
                        text = "Email ID\n$emailID",
                        style = TextStyle(
                            color = Color(0xFF212121),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans
                        )
                    )
                    Text(
                        text = "WhatsApp Number\n$phoneNumber",
                        style = TextStyle(
                            color = Color(0xFF212121),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans
                        )
                    )
                }

                // Right side - Status button
                Button(
                    onClick = {
                        // Handle click on status button
                        NoOpAction()()
                    },
                    modifier = Modifier.align(Alignment.Top)
                        .weight(0.7f),
                    shape = RoundedCornerShape(28.dp),
                    colors = ButtonColors(
                        containerColor = value.second.first,
                        contentColor = value.second.second,
                        disabledContainerColor = Color.Unspecified,
                        disabledContentColor = Color.Unspecified
                    ),
                    contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                ) {
                    // The text colour repeats the content colour explicitly, because a color in a
                    // TextStyle overrides the button's content colour.
                    Text(
                        text = value.first,
                        style = TextStyle(
                            color = value.second.second,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans
                        )
                    )
                }
            }
            // Bottom section - Earnings (only show if there are actual earnings)
            if (rewardEarned != null && rewardEarned != 0L) {
                Text(
                    text = "Wow! You have earned INR $rewardEarned",
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .align(Alignment.CenterHorizontally),
                    style = TextStyle(
                        color = ColorBrightGreen,
                        fontSize = 18.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans,
                        textAlign = TextAlign.Center
                    )
                )
            }
            horizontalLine(0, 0, 0, 16)
        }
    }
}

@Composable
@Preview(showBackground = true, showSystemUi = true)
private fun _showReferAndEarnStatusScreen() {
    TalvaNorTheme {
        ComposableSingletonsReferEarnStatusDetailScreen.lambda_2()
    }
}
