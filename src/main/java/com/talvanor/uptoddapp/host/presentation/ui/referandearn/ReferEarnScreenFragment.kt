/*
 * Shows the refer-and-earn screen from one composable that loads referral data through
 * ReferAndEarnViewModel. It draws a banner, an earnings summary, numbered how-it-works steps, the
 * referral code, free passes and support links from that data. A lifecycle-keyed effect asks the
 * view model to load whenever the screen reaches STARTED and collects its response stream into
 * remembered state holders, which the layout reads on every recomposition. Loading and error
 * states are plain strings that switch a progress overlay and an error sheet on and off, and a
 * boolean opens the pass-sharing sheet, whose submission goes back to the view model. Several
 * sections differ by whether the view model reports a premium program.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.referandearn.ReferAndEarnResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ReferAndEarnBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.verticalDivider
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.blueGradient
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.colorGreen
import com.talvanor.uptoddapp.host.presentation.theme.colorWhiteProfile
import com.talvanor.uptoddapp.host.presentation.theme.lightBlueColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem
import com.talvanor.uptoddapp.host.presentation.theme.whiteColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.ui.referandearn.common.ReferAndEarnScreen
import com.talvanor.uptoddapp.host.presentation.ui.referandearn.viewmodel.ReferAndEarnViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.navigation.NavigationList
import kotlinx.coroutines.launch

/**
 * Builds the whole screen. The controller may be null, in which case the safe calls skip the
 * referred-friends and support navigation.
 */
@Composable
fun ReferEranScreenFragment(controller: NavController?) {
    // Opens the pass-sharing sheet. The banner button, the lower blue button and any free-pass
    // image set it true, and the sheet's close or submit callbacks set it false.
    val visibleBottomSheet = remember { mutableStateOf(false) }

    // Message for the error sheet. The load collector and the submit observer write it, and it is
    // reset to empty when the user dismisses the sheet.
    val visibleShowErrorBox = remember {
        mutableStateOf("")
    }

    // Message for the progress overlay. The load collector sets it on Loading and empties it on
    // both Error and Success, so the overlay goes away whichever way the request ends.
    val visibleShowLoadingTextBox = remember {
        mutableStateOf("")
    }

    // Last successfully loaded response. It stays null until the first Success, so every read
    // below falls back to zero, null or a hidden section until then.
    val visibleData = remember {
        mutableStateOf<ReferAndEarnResponse?>(null)
    }

    // viewModel() ties the instance to the current ViewModelStoreOwner, so the same view model and
    // its loaded state are kept across recompositions of this composable.
    val referAndEarnViewModel: ReferAndEarnViewModel = viewModel()
    val context = LocalContext.current

    val lifecycleOwner = LocalLifecycleOwner.current
    // Exposes the lifecycle state as Compose state, so each transition recomposes and restarts the
    // effect below.
    val lifecycleState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()
    // Keyed on the lifecycle state, so every transition cancels this effect, including both child
    // collectors, and starts it again. A load is requested only when the new state is STARTED.
    // Android passes through STARTED both when the screen comes into view and when it drops out of
    // RESUMED, so data is fetched again, for example, on return from the status or support
    // screens.
    LaunchedEffect(lifecycleState) {
        when (lifecycleState) {
            Lifecycle.State.STARTED -> {
                referAndEarnViewModel.getReferAndEarn()
            }

            else -> {}
        }

        // Runs in its own child coroutine because collecting this stream suspends for as long as
        // the effect lives, and would otherwise keep the submit observer below from ever starting.
        launch {
            referAndEarnViewModel.referAndResponse.collect { response ->
                when (response) {
                    is ApiResponseWrapper.Error -> {
                        visibleShowLoadingTextBox.value = ""
                        // Loading text is cleared first so the progress overlay and the error
                        // sheet are not shown together. getErrorText builds the message from the
                        // response payload and its exception.
                        visibleShowErrorBox.value = getErrorText(response.data, response.exception)
                    }

                    is ApiResponseWrapper.Loading -> {
                        // This text is what the overlay displays while the request is running.
                        visibleShowLoadingTextBox.value = "Hold on! referAndEarnResponse is loading."
                    }

                    is ApiResponseWrapper.Success -> {
                        visibleShowLoadingTextBox.value = ""
                        // The nullable cast lets a Success that carries null reset the screen to
                        // its empty defaults rather than keep older data.
                        visibleData.value = response.data as ReferAndEarnResponse?
                    }
                }
            }
        }

        // Built from the view model, the context and the same two message holders, then invoked
        // with this coroutine scope. It is therefore cancelled and relaunched together with the
        // load collector on every lifecycle change.
        launch {
            // Submitting a referral (checked, then sent) reports on the view model's submit stream.
            SubmitResponseObserver(referAndEarnViewModel, context, visibleShowErrorBox, visibleShowLoadingTextBox)(this)
        }


    }


    // White full-screen scaffold. Its inner padding is applied to the single column that holds the
    // header, the overlays and the scrolling content.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { innerPadding ->
        MixPanelAnalyzed("REFER_AND_EARN_SCREEN")
        Column(
            modifier = Modifier.padding(innerPadding)
        ) {

            BackArrow(navigationController = controller)
            // The flag built from isPremiumProgram shows the policy entry only for a premium
            // program whose policy link checkUserInput returns false for. The click handler
            // repeats the link check because it reads the data at tap time.
            FeatureTitleScreen(
                "Refer & Earn",
                0,
                18,
                0,
                18,
                false,
                referAndEarnViewModel.isPremiumProgram() && !checkUserInput(
                    visibleData.value?.data?.policyLink
                ),
                false,
                researchScreen = "Referral Policy",
                certificateReport = R.drawable.bookmark_guide,
                onReportClick = {},
                onResearchClick = {
                    // Opens the referral policy link in an external viewer
                    val policyLink = visibleData.value?.data?.policyLink
                    if (!checkUserInput(policyLink)) {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(policyLink)))
                    }
                }
            )
            horizontalLine(16, 16, 16, 16)

            // The error sheet is composed while checkUserInput returns false for the message. It
            // is removed once the dismiss callback empties the message.
            if (!checkUserInput(visibleShowErrorBox.value)) {
                ErrorOccurredBottomSheet(visibleShowErrorBox.value, null, onclick = {
                    visibleShowErrorBox.value = ""
                })
            }

            // The progress overlay follows the loading text the same way. Its empty trailing
            // lambda gives it no dismiss action, so only the load collector's Error or Success
            // branch can hide it.
            if (!checkUserInput(visibleShowLoadingTextBox.value)) {
                LoadingScreenWithProgressBar(visibleShowLoadingTextBox.value, true) {}
            }

            // Everything below the header scrolls as one column, while the header, error sheet and
            // overlay stay outside the scroll.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // Gradient banner with rounded corners. The sharing sheet is composed inside this
                // box, next to the button that opens it.
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .background(
                            brush = blueGradient,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .fillMaxWidth()
                ) {
                    Column(
                        modifier = Modifier
                    ) {
                        Row(
                            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // The headline depends on the program type. weight(1f) gives it all
                            // the width left over beside the 86 dp image.
                            Text(
                                text = if (referAndEarnViewModel.isPremiumProgram()) "Give a Free Pass & Earn upto 10K+ ($120+)" else "Give a free pass and earn 400 Toddy Coins",
                                modifier = Modifier
                                    .weight(1f),
                                style = TextStyle(
                                    fontSize = 20.sp,
                                    lineHeight = 24.sp,
                                    fontFamily = boldDmSans,
                                    fontWeight = FontWeight(700),
                                    color = Color.White,
                                ),
                            )
                            // The friends image is loaded from a drawable resource through Coil's
                            // painter and cropped to a circle inside a 2 dp blue ring.
                            Image(
                                painter = rememberAsyncImagePainter(R.drawable.ic_friends_image),
                                contentDescription = "Image",
                                modifier = Modifier
                                    .size(86.dp)
                                    .background(
                                        blueButtonColor,
                                        CircleShape
                                    )
                                    .padding(2.dp)
                                    .clip(CircleShape),
                                contentScale = ContentScale.Crop
                            )
                        }
                        Text(
                            text = "Share Passes and enjoy benefits",
                            modifier = Modifier
                                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                            style = TextStyle(
                                fontSize = 14.sp,
                                lineHeight = 16.sp,
                                fontFamily = mediumDmSans,
                                fontWeight = FontWeight(500),
                                color = colorWhiteProfile,
                            ),
                        )
                        // Only sets the sheet flag, and the sheet below appears on the next
                        // recomposition.
                        OutlinedButton(
                            onClick = {
                                visibleBottomSheet.value = true
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            colors = ButtonDefaults.outlinedButtonColors(containerColor = whiteColor),
                            border = BorderStroke(1.dp, whiteColor)
                        ) {
                            Text(text = "Share a Pass Now", color = blueButtonColor)
                        }
                    }

                    if (visibleBottomSheet.value) {
                        // Submitting passes the sheet's message to submitReferralCode and closes
                        // the sheet at once. The outcome arrives later through the submit observer
                        // as loading or error text.
                        ReferAndEarnBottomSheet(titleId = "Give a Free Access to your friend", closeCallback = {
                            visibleBottomSheet.value = false
                        }, onSubmitWithPassCount = { message ->
                            referAndEarnViewModel.submitReferralCode(message)
                            visibleBottomSheet.value = false
                        })
                    }
                }

                // Each figure falls back to 0 when nothing has loaded or when the board or the
                // field is missing. For example, a loaded response whose referralBoard is null
                // still gives 0 coins and 0 referrals.
                val totalCoinEarned = if (visibleData.value == null) {
                    0L
                } else {
                    visibleData.value?.data?.referralBoard?.totalEarnings ?: 0L
                }
                val totalNoOfReferral = if (visibleData.value == null) {
                    0L
                } else {
                    visibleData.value?.data?.referralBoard?.referrals ?: 0L
                }
                // Days earned is only computed for a premium program. Otherwise null is passed in
                // its place, which keeps it distinct from a loaded zero.
                val totalDaysEarned = if (referAndEarnViewModel.isPremiumProgram()) {
                    if (visibleData.value == null) {
                        0L
                    } else {
                        visibleData.value?.data?.referralBoard?.daysEarned ?: 0L
                    }
                } else {
                    null
                }

                ReferAndEarnScreen(
                    totalCoinEarned,
                    totalNoOfReferral,
                    totalDaysEarned
                )
                horizontalLine(16, 16, 0, 32)
                // Two-line heading: the first line uses the bold 18 sp style, and the second span
                // overrides it with medium 16 sp grey.
                Text(
                    text = buildAnnotatedString {
                        append("Refer a Friend\n")
                        withStyle(
                            SpanStyle(
                                fontFamily = mediumDmSans,
                                fontWeight = FontWeight(500),
                                fontSize = 16.sp,
                                color = lightGreyColor
                            )
                        ) {
                            append("How it works?")
                        }
                    },
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, bottom = 18.dp),
                    style = TextStyle(
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        lineHeight = 24.sp,
                        fontSize = 18.sp,
                        color = blackColor
                    )
                )

                // Steps are title and description pairs, and the view model supplies a different
                // list for each program type.
                val howToUse = if (referAndEarnViewModel.isPremiumProgram()) {
                    referAndEarnViewModel.isPremiumProgramHowToUse()
                } else {
                    referAndEarnViewModel.getFreeAndSuperPremium()
                }

                // Draws a numbered timeline. With three steps, indices 0 and 1 draw blue circles
                // labelled 1 and 2 with a divider below each, and index 2, the last, draws a green
                // circle labelled 3 with no divider. An empty list draws nothing.
                howToUse.forEachIndexed { index, title ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp)
                            .height(IntrinsicSize.Min)
                    ) {
                        // The row's IntrinsicSize.Min height is measured from its children, which
                        // keeps the circle-and-divider column level with the step text beside it.
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Card(
                                modifier = Modifier
                                    .size(40.dp)
                                    .clip(CircleShape),
                                colors = CardDefaults.cardColors(containerColor = if (index == howToUse.lastIndex) colorGreen else blueDash),
                            ) {
                                // Step number inside the circle
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(text = "${index + 1}", color = Color.White)
                                }
                            }

                            // Only steps before the last draw the connecting divider, so a
                            // single-step list, whose lastIndex is 0, draws none.
                            if (index < howToUse.lastIndex) {
                                verticalDivider(267, 1, blueDash)
                            }
                        }
                        Text(
                            text = buildAnnotatedString {
                                // Puts the step title on its own line, followed by the description
                                // in a smaller grey span.
                                append("${title.first}" + "\n")
                                withStyle(
                                    SpanStyle(
                                        fontWeight = FontWeight(500),
                                        fontSize = 14.sp,
                                        color = lightGreyColor,
                                        fontFamily = mediumDmSans
                                    )
                                )
                                {
                                    append(title.second)
                                }
                            },
                            modifier = Modifier.padding(bottom = 32.dp),
                            style = TextStyle(
                                fontWeight = FontWeight(500),
                                fontSize = 16.sp,
                                lineHeight = 22.sp,
                                color = blackColor,
                                fontFamily = mediumDmSans
                            )
                        )
                    }
                }

                // A second entry point to the same sharing sheet, placed below the steps.
                BlueButtonWidget("Share a Pass Now", 16, 16, 0, 0, listener = {
                    visibleBottomSheet.value = true
                })

                // The code row appears only when checkUserInput returns false for the loaded code.
                // Before any load the value is null.
                val referralCode = visibleData.value?.data?.referralCode
                if (!checkUserInput(referralCode)) {
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                            .background(lightBlueColor, RoundedCornerShape(6.dp))
                            .padding(start = 12.dp)
                    ) {
                        Text(
                            text = buildAnnotatedString {
                                append("Referral Code - ")
                                withStyle(SpanStyle(color = blueButtonColor)) {
                                    append(visibleData.value?.data?.referralCode.toString())
                                }
                            },
                            style = TextStyle(
                                fontFamily = boldDmSans,
                                fontWeight = FontWeight(500),
                                fontSize = 14.sp,
                                lineHeight = 24.sp,
                                color = lightGreyColor
                            )
                        )
                        TextButton(onClick = {
                            // Shares the referral code through the system share sheet
                            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                                type = "text/plain"
                                // The extra holds the code as read at tap time. createChooser with
                                // a null title lets the system use its default share sheet title.
                                putExtra(Intent.EXTRA_TEXT, visibleData.value?.data?.referralCode)
                            }
                            context.startActivity(Intent.createChooser(shareIntent, null))
                        }) {
                            Text(text = "Share", color = Color.Black)
                        }
                    }
                }
                horizontalLine(16, 16, 0, 32)

                // The free-pass grid is shown only for a premium program.
                if (referAndEarnViewModel.isPremiumProgram()) {
                    Text(
                        text = "Your Free Passes",
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 24.dp),
                        style = TextStyle(
                            fontSize = 18.sp,
                            lineHeight = 24.sp,
                            color = blackColor,
                            fontFamily = boldDmSans,
                            fontWeight = FontWeight(700)
                        )
                    )

                    // Missing counts fall back to 0 before both are passed to getImageAnd.
                    val totalPass = visibleData.value?.data?.totalPasses ?: 0
                    val usedPass = visibleData.value?.data?.usedFreePasses ?: 0

                    // chunked(3) splits the image list into rows of at most three, so seven images
                    // give rows of 3, 3 and 1.
                    referAndEarnViewModel.getImageAnd(totalPass, usedPass).chunked(3)
                        .forEach { item ->
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(15.dp),
                                verticalAlignment = Alignment.Top,
                                modifier = Modifier
                                    .padding(start = 34.dp, end = 34.dp, bottom = 12.dp)
                            ) {
                                // Each image has weight(1f), so the images in a row share its
                                // width equally, and a lone image in the last row takes the full
                                // width. Tapping any pass opens the sharing sheet.
                                item.forEach { itemValue ->
                                    AsyncImage(
                                        model = itemValue, contentDescription = "pass",
                                        modifier = Modifier
                                            .clip(RoundedCornerShape(6.dp))
                                            .weight(1f)
                                            .clickable {
                                                visibleBottomSheet.value = true
                                            }
                                    )
                                }
                            }
                        }
                }

                // Remembered interaction source, paired with indication = null so that the link
                // text shows no ripple when pressed.
                val interactionPressedFriend = remember {
                    MutableInteractionSource()
                }

                Text(
                    text = "View Referred Friends",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 24.dp)
                        .clickable(
                            interactionSource = interactionPressedFriend,
                            indication = null
                        ) {
                            // The status screen reads the loaded data and the policy link
                            // from this entry's saved state.
                            controller?.currentBackStackEntry?.savedStateHandle?.set("refer_and_earn_OBJ", visibleData.value)
                            // Both values are written to this screen's own back-stack entry just
                            // before navigating. They reflect whatever had loaded at that moment
                            // and can be null if nothing has. The reading screen must use these
                            // exact keys.
                            controller?.currentBackStackEntry?.savedStateHandle?.set("REFER_POLIY", visibleData.value?.data?.policyLink)
                            controller?.navigate(NavigationList.referAndEarnStatusDetailScreen)
                        },
                    style = TextStyle(
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                        color = blueButtonColor,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(500)
                    )
                )

                // Premium programs end with a support prompt, and other programs get a fixed 100
                // dp bottom space instead.
                if (referAndEarnViewModel.isPremiumProgram()) {
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(start = 16.dp, end = 16.dp),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        horizontalLine(16, 16, 0, 58)
                        Text(
                            text = "Have a Question?",
                            modifier = Modifier
                                .padding(start = 51.dp, top = 24.dp, end = 52.dp),
                            style = TextStyle(
                                fontSize = 16.sp,
                                color = textColorTextItem,
                                textAlign = TextAlign.Center,
                                fontFamily = mediumDmSans,
                                fontWeight = FontWeight(500)
                            )
                        )
                        // Navigates to the support screen. With a null controller the tap does
                        // nothing.
                        OutlinedButton(
                            onClick = {
                                controller?.navigate(NavigationList.supportScreen)
                            },
                            modifier = Modifier.padding(top = 17.dp, bottom = 53.dp),
                            colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.White),
                            border = BorderStroke(1.dp, blueButtonColor)
                        ) {
                            Text(text = "Contact Support", color = blueButtonColor)
                        }
                    }
                } else {
                    Spacer(modifier = Modifier.height(100.dp))
                }
            }
        }
    }
}

/**
 * Design-time preview of the screen inside TalvaNorTheme, given a NavController from
 * rememberNavController so that the nullable parameter is non-null.
 */
@Preview(
    showBackground = true, showSystemUi = true
)
@Composable
private fun _referEarnScreenFragment() {
    TalvaNorTheme {
        ReferEranScreenFragment(rememberNavController())
    }
}
