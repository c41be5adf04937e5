/*
 * Renders the today's plan screen: a progress bar, a block of pending actions, a numbered to-do
 * card for each plan, featured experts and a chat prompt at the bottom. The plan comes from
 * TodayPlanViewModel as a LiveData of ApiResponseWrapper, while progress and the ids of completed
 * plans come from its StateFlows; both are seeded from the successful response while it is being
 * composed. Ticking a card only stores the plan id in isSelectedIndex, which opens a confirmation
 * sheet whose confirm sends the mark-done request. Two coroutines, started once per entry into
 * composition, collect submit and postnatal-upgrade results and write them back through the shared
 * MutableState holders for loading, error, progress and success. Featured experts are requested
 * only after the plan has loaded.
 */
package com.talvanor.uptoddapp.host.presentation.ui.todayplan

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeatureExpertResponse
import com.talvanor.uptoddapp.host.domain.model.todayplan.CustomPendingTask
import com.talvanor.uptoddapp.host.domain.model.todayplan.PendingActions
import com.talvanor.uptoddapp.host.domain.model.todayplan.Plan
import com.talvanor.uptoddapp.host.domain.model.todayplan.TodayPlanResponse
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.FeatureProgressBarIndicator
import com.talvanor.uptoddapp.host.presentation.common.FeatureTitleScreen
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ActivitySuccessBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.MasterClassPopupMissing
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.OptionSelectionBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.UpgradeToPostalViewModel
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.blueGradient
import com.talvanor.uptoddapp.host.presentation.theme.colorBrightGreen
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyBgBorder
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pgIndicatorTrackLightRedColor
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.ShowFollowersDataInCommunity
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityViewModel
import com.talvanor.uptoddapp.host.presentation.ui.todayplan.compoent.TodayPlanShimmer
import com.talvanor.uptoddapp.host.presentation.ui.todayplan.viewmodel.TodayPlanViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.formatedStringData
import com.talvanor.uptoddapp.host.utils.getNotificationFeatureIcon
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.R
import kotlinx.coroutines.launch

/**
 * Builds the whole screen from three view models. Every flag that opens a sheet or overlay is held
 * in remembered state here, so it is lost when the screen leaves composition.
 */
@Composable
fun TodayPlanScreen(controller: NavController) {
    val postnatalViewModel = viewModel<UpgradeToPostalViewModel>()

    // Each flag is kept both as a MutableState holder and as a delegated var. The holders are
    // handed to the collectors launched below so they can write to this screen, and the vars are
    // read and written in the UI code. The two strings start empty and are passed as the message
    // of the error sheet or the loading overlay.
    val errorState = remember { mutableStateOf("") }
    var error by errorState
    val showLoadingState = remember { mutableStateOf("") }
    var showLoading by showLoadingState
    // Starts at -1 and is set to the number of plans each time a successful response is composed;
    // the holder is also shared with the submit collector.
    val planTotalSizeState = remember { mutableIntStateOf(-1) }
    var planTotalSize by planTotalSizeState
    // Opens the baby-arrival confirmation sheet; within this file it is only set through the
    // holder given to the pending-task click handler.
    val isBabyBornState = remember { mutableStateOf(false) }
    var isBabyBorn by isBabyBornState

    val communityViewModel = viewModel<CommunityViewModel>()
    // A null value is treated further down as not yet fetched.
    val communityFeatureExperts by communityViewModel.featureResponse.collectAsState()

    val todayPlanViewModel: TodayPlanViewModel = viewModel()
    // completedIndex holds plan ids, not list positions; the cards compare it against plan.id.
    val completedIndexState = todayPlanViewModel.completedIndex.collectAsState()
    val completedIndex by completedIndexState
    // Read as a triple: first is the completed count, second is the total and third is the
    // fraction handed to the progress bar. A third value of 0f is taken to mean the progress has
    // not been seeded yet.
    val progressState = todayPlanViewModel.todayPlanProgress.collectAsState()
    val progress by progressState
    val context = LocalContext.current
    val showWebinarPopupState = remember { mutableStateOf(false) }
    var showBottomSheetPopupToBookAWebinar by showWebinarPopupState
    // observeAsState without an initial value yields null until the LiveData emits, which is why
    // the response switch below has a null branch.
    val todayPlanResponse by todayPlanViewModel.todayPlanResponse.observeAsState()
    // Set once the webinar popup is confirmed. Passed to the pending list, it hides LIVE_WEBINAR
    // tasks. It is remembered, so it only lasts while the screen stays in composition.
    var isRegisterBookSlot by remember { mutableStateOf(false) }
    val todayScreenSuccessState = remember { mutableStateOf(false) }
    var todayScreenSuccess by todayScreenSuccessState
    // Carries the id of the plan awaiting confirmation; -1 means none and keeps the mark-done
    // sheet closed.
    val isSelectedIndexState = remember { mutableIntStateOf(-1) }
    var isSelectedIndex by isSelectedIndexState
    // Keyed on Unit, so it starts once when the screen enters composition and is cancelled when it
    // leaves. The two child launches run side by side, so neither collector blocks the other. Each
    // collector is built with the state holders and then invoked with this coroutine scope.
    LaunchedEffect(Unit) {
        launch {
            TodayPlanSubmitCollector(
                todayPlanViewModel, showLoadingState, errorState, progressState, completedIndexState,
                planTotalSizeState, todayScreenSuccessState
            )(this)
        }
        // A successful postnatal upgrade leaves this screen for the next onboarding step.
        launch { TodayPlanUpgradeCollector(postnatalViewModel, controller, showLoadingState, errorState)(this) }
    }

    // Shown while isBabyBorn is true. Only onDismiss sends the postnatal upgrade request;
    // onCanceled and onConfirm just close the sheet. Every path clears the flag, so the sheet does
    // not reopen on the next recomposition.
    OptionSelectionBottomSheet(
        showBottomSheet = isBabyBorn,
        confirmText = "Go Back",
        text = "Has your baby arrived?",
        desc = "Please confirm your Answers as this cannot be changed after this step.",
        cancelText = "Yes, I confirm",
        onCanceled = { isBabyBorn = false },
        onConfirm = { isBabyBorn = false },
        onDismiss = {
            isBabyBorn = false
            postnatalViewModel.getUpgradeToPostalApi()
        }
    )
    // Shown when todayScreenSuccessState is set through the holder passed to the submit collector;
    // dismissing it clears the flag.
    if (todayScreenSuccess) {
        ActivitySuccessBottomSheet(
            true,
            "Great Parenting!",
            "You completed today’s plan",
            onDismiss = { todayScreenSuccess = false }
        )
    }
    // Opened through showWebinarPopupState and given an empty list. Confirming records the booking
    // locally in isRegisterBookSlot, which removes the webinar rows from the pending list on the
    // next composition. Dismissing only closes the popup.
    if (showBottomSheetPopupToBookAWebinar) {
        MasterClassPopupMissing(
            show = true,
            list = listOf(),
            successTittle = "You are successfully registered to upcoming live webinar",
            featureType = "LIVE_WEBINAR",
            onDismiss = { showBottomSheetPopupToBookAWebinar = false },
            onConfirm = {
                isRegisterBookSlot = true
                showBottomSheetPopupToBookAWebinar = false
            }
        )
    }
    // Visible whenever a plan id is waiting. On confirm the id is submitted before isSelectedIndex
    // is reset; swapping the two lines would send -1. Cancel and dismiss drop the id without
    // making a request.
    OptionSelectionBottomSheet(
        showBottomSheet = isSelectedIndex != -1,
        cancelText = "Go, Back",
        text = "Do you Want this Mark Activity to Completed?",
        confirmText = "Yes",
        onCanceled = { isSelectedIndex = -1 },
        onConfirm = {
            todayPlanViewModel.submitMarkDoneApi(isSelectedIndex)
            isSelectedIndex = -1
        },
        onDismiss = { isSelectedIndex = -1 }
    )
    // Re-runs whenever the plan response or the experts value changes. Experts are requested only
    // once the plan has loaded successfully and only while none are held, so the experts arriving
    // does not trigger another call.
    LaunchedEffect(todayPlanResponse, communityFeatureExperts) {
            when (val res = todayPlanResponse) {
                is ApiResponseWrapper.Success -> {
                    if(communityFeatureExperts == null)
                    communityViewModel.communityFeaturesApi()
                }
                else -> Unit
            }

    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { paddingValue ->
        MixPanelAnalyzed("TODAY_PLAN_SCREEN")
        // The whole body scrolls as one column, so the plans, experts and question footer are laid
        // out in sequence rather than in a lazy list.
        Column(modifier = Modifier
            .padding(paddingValue)
            .verticalScroll(rememberScrollState())) {
            BackArrow(controller)
            // The sheet appears when checkUserInput returns false for the current message, and its
            // callback resets the message to an empty string. This path serves errors written by
            // the collectors; load errors for the plan itself are shown further down.
            if (!error.checkUserInput()) {
                ErrorOccurredBottomSheet(textString = error, null) {
                    error = ""
                }
            }

            // Overlay driven by the text that the collectors write into showLoadingState.
            if (!showLoading.checkUserInput()) {
                LoadingScreenWithProgressBar(text = showLoading, true)
            }
            FeatureTitleScreen(
                "Today's Plan", 0, 18, 0, 18, false, false, false,
                onReportClick = {

                },
                onResearchClick = {

                }
            )

            // The description follows the counts. With progress (0, 5) it is empty, with (2, 5) it
            // shows the encouragement, and with (5, 5) or more completed than total it shows the
            // completion text. The label is always first/second, for example 2/5 Completed.
            FeatureProgressBarIndicator(
                16, 0, 16, 16,
                description = when {
                    progress.first <= 0 -> ""
                    else -> {
                        if (progress.first < progress.second)
                            "You're almost there! Keep going."
                        else
                            "You completed today’s plan"
                    }
                },
                progressText = "${progress.first}/${progress.second} Completed",
                progress = progress.third
            )

            // Branches on the LiveData value: Error shows a sheet built from the wrapper's data
            // and exception, Loading and null show the shimmer, and Success draws the plan. Any
            // other subclass draws nothing.
            when (val response = todayPlanResponse) {
                is ApiResponseWrapper.Error -> {
                    ErrorOccurredBottomSheet(
                        textString = getErrorText(response.data, response.exception),
                        controller
                    )
                }

                is ApiResponseWrapper.Loading -> {
                    TodayPlanShimmer()
                }

                is ApiResponseWrapper.Success -> {
                    val todayPlan = response.data as TodayPlanResponse

                    // These writes happen during composition and repeat on every recomposition of
                    // this branch.
                    planTotalSize = todayPlan.data.plans.size
                    setLogCat("TAG_TODAY_PLANER", "PLANNER ITEM ${todayPlan.data.pendingActions}")
                    // Seeds the view model's progress from the server counts only while the
                    // fraction is still 0f. After that, progress changes come from the view model
                    // rather than from this response.
                    if (progress.third == 0f) {
                        todayPlanViewModel.addProgress(
                            todayPlan.data.progress.completed,
                            todayPlan.data.progress.total
                        )
                    }
                    // The click handler gets the navigation controller, the context, the full
                    // response and the two state holders that open the baby-arrival and webinar
                    // sheets.
                    ShowPendingContent(
                        todayPlan.data.pendingActions, isRegisterBookSlot,
                        onClick = PendingTaskClickHandler(controller, context, todayPlan, isBabyBornState, showWebinarPopupState)
                    )
                    Text(
                        text = "To do List for Today",
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 16.dp,
                            bottom = 25.dp
                        ),
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontFamily = boldDmSans,
                            fontWeight = FontWeight(700),
                            color = Color(0xFF212121),
                        )
                    )
                    // Plans List
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // to mark completed plans in UI and get progress
                        if (completedIndex.isEmpty()) {
                            // Seeds the completed ids from the server only while the view model's
                            // list is empty. The comparison with true also treats a null
                            // isCompleted as not done. For plans with ids 4, 7 and 9 where only 7
                            // is completed, setTodayPlan receives [7].
                            val ides =
                                todayPlan.data.plans.filter { it.isCompleted == true }
                                    .map { it.id }
                            setLogCat("TAG_IDES", "ID $ides ${ides.size}")
                            ides.let { todayPlanViewModel.setTodayPlan(it) }
                        }

                        // Cards are numbered from 1 by position (Task - 1, Task - 2 and so on),
                        // independent of plan ids. The tick callback asks for confirmation only
                        // for plans whose id is not yet in completedIndex, so a completed task is
                        // not submitted again from here.
                        todayPlan.data.plans.forEachIndexed { index, plan ->
                            ShowTodoPlan("Task - ${index + 1}", onClick = OpenPlanFeatureAction(plan, controller), plan, completedIndex) {
                                if (!completedIndex.contains(plan.id))
                                    isSelectedIndex = plan.id
                            }
                        }
                    }
                    // The experts block appears only when the list of featured experts is present
                    // and non-empty. A null at data or at featuredExperts makes the check false.
                    val featureResponse: FeatureExpertResponse? = communityFeatureExperts
                    if (featureResponse?.data?.featuredExperts?.isNotEmpty() == true) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(24.dp),
                        ) {
                            horizontalLine(32, 32, 0, 24)
                            // Each of the five action objects is built from the navigation
                            // controller and handed to the experts section.
                            ShowFollowersDataInCommunity(communityFeatureExperts!!, true, false,
                                ExpertCommunityAction(controller), CommunityUserIdAction(controller),
                                CommunityAction(controller), SuggestedExpertAction(controller),
                                CommunityUserValueAction(controller))

                        }
                    }

                    // Footer inviting a question. Its button builds an OpenChatWithSageAction and
                    // invokes it immediately on each click.
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(
                                start = 16.dp, end = 16.dp
                            ),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        horizontalLine(16, 16, 0, 24)
                        Text(
                            text = "Have a Question?",
                            modifier = Modifier.padding(
                                start = 51.dp,
                                top = 24.dp,
                                end = 52.dp
                            ),
                            style = TextStyle(
                                fontSize = 16.sp,
                                fontFamily = mediumDmSans,
                                fontWeight = FontWeight(500),
                                color = textColorTextItem,
                                textAlign = TextAlign.Center
                            )
                        )
                        OutlinedButton(
                            onClick = {
                                OpenChatWithSageAction(controller, todayPlanViewModel)()
                            },
                            modifier = Modifier.padding(top = 24.dp, bottom = 34.dp),
                            border = BorderStroke(1.dp, blueDash),
                            colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.White),
                            content = ComposableSingletonsTodayPlan.TodayPlanScreenKt.lambda_1
                        )
                    }
                }

                // The LiveData has not emitted yet, so the shimmer fills the gap until the first
                // wrapper arrives.
                null -> {
                    TodayPlanShimmer()
                }

                else -> Unit

            }

        }
    }
}

@Composable()
private fun ShowTodoPlan(
    taskName: String,
    onClick: () -> Unit,
    plan: Plan,
    completedIndex: List<Int>,
    marked: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = taskName,
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = boldDmSans,
                fontWeight = FontWeight(700),
                color = blackColor,
            )
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, lightGreyBgBorder, RoundedCornerShape(12.dp))
        ) {
            Column {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            blueGradient,
                            RoundedCornerShape(
                                topStart = 12.dp,
                                topEnd = 12.dp
                            ),
                        )
                        .padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The icon resource comes from getNotificationFeatureIcon for the raw feature;
                    // the white circle behind it separates the icon from the gradient.
                    Image(
                        painter = painterResource(
                            getNotificationFeatureIcon(plan.feature)
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(Color.White, CircleShape)
                            .size(32.dp)
                    )

                    Text(
                        text = formatedStringData(plan.feature),
                        style = TextStyle(
                            fontSize = 14.sp,
                            color = Color.White,
                            fontFamily = boldDmSans,
                            fontWeight = FontWeight(700),
                        )
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 12.dp,
                            end = 12.dp,
                            top = 8.dp,
                            bottom = 8.dp,
                        ),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = plan.title, style = TextStyle(
                            fontSize = 14.sp,
                            color = Color.Black,
                            fontWeight = FontWeight(700),
                            fontFamily = boldDmSans
                        )
                    )

                    Row(
                        Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
                    ) {
                        OutlinedButton(
                            onClick = onClick,
                            border = BorderStroke(1.dp, blueDash),
                            colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.White)
                        ) {
                            // The music check upper-cases the formatted feature, so Music and
                            // MUSIC both give Choose Music. The community check compares the name
                            // unchanged and needs exactly COMMUNITY to give Share Now. Any other
                            // feature gives View followed by the formatted name.
                            Text(
                                text = if (formatedStringData(plan.feature)
                                        .uppercase() == "MUSIC"
                                ) "Choose Music"
                                else if (formatedStringData(plan.feature) == "COMMUNITY")
                                    "Share Now"
                                else "View ${formatedStringData(plan.feature)}",
                                modifier = Modifier.align(Alignment.CenterVertically),
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    color = blueButtonColor,
                                    fontWeight = FontWeight(500),
                                    textAlign = TextAlign.Center,
                                    fontFamily = mediumDmSans,
                                ),
                            )

                            // Reuses the back-arrow drawable as the trailing icon of the button.
                            Icon(
                                painter = painterResource(R.drawable.ic_back_nav_arrow),
                                contentDescription = "Chat With Sage",
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .padding(end = 2.dp),
                                tint = blueButtonColor
                            )
                        }
                        // The weighted spacer pushes the tick column to the right edge of the row.
                        Spacer(Modifier.weight(1f))
                        // The tick is always clickable; whether a tap leads anywhere is decided by
                        // the caller's marked lambda. The clip comes before the padding, so the
                        // rounded clip covers the padded area too.
                        Column(
                            modifier = Modifier
                                .clip(RoundedCornerShape(2.dp))
                                .padding(3.dp)
                                .clickable { marked.invoke() },
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Green icon and black label when plan.id is in completedIndex, grey
                            // for both otherwise.
                            Icon(
                                painter = painterResource(R.drawable.check_circle),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(24.dp)
                                    .clip(CircleShape),
                                tint = if (completedIndex.contains(plan.id)) colorBrightGreen else lightGreyColor
                            )
                            Text(
                                text = "I did it",
                                style = TextStyle(
                                    fontSize = 10.sp,
                                    fontFamily = boldDmSans,
                                    fontWeight = FontWeight(700),
                                    color = if (completedIndex.contains(plan.id)) Color.Black else lightGreyColor,
                                )
                            )
                        }
                    }
                }
            }


        }
    }
}

/**
 * Assembles the pending actions shown above the plan from the server list and a set of flags, and
 * renders nothing when no action applies.
 */
@Composable
private fun ShowPendingContent(
    pendingActions: PendingActions,
    isWebinarBooked: Boolean,
    onClick: (CustomPendingTask) -> Unit
) {
    // A null custom list is treated as empty.
    var listOfTask = pendingActions.listOfCustomPendingActions ?: listOf()
    var newList = ArrayList<CustomPendingTask>()
    // only webinar tasks are taken over, and only while no webinar slot is booked
    newList.addAll(listOfTask.filter {
        it.feature == "LIVE_WEBINAR" && !isWebinarBooked
    })
    // The fixed rows follow the webinar rows in this order: baby arrival, kit form, development
    // form, booking. Their feature codes are what the click handler receives instead of server
    // tasks. For example, hasYourBabyBorn false, eligibleForNextKit false, isTrackerFormOpen 1 and
    // a booking link for which checkUserInput returns false give three rows.
    if (!pendingActions.hasYourBabyBorn) {
        newList.add(
            CustomPendingTask("Has your baby Born?", "BABY_BORN", null, null, "Fill Now")
        )
    }
    if (pendingActions.eligibleForNextKit) {
        newList.add(
            CustomPendingTask("Fill Kit Form", "FILL_KIT_FORM", null, null, "Fill Now")
        )
    }
    // Only the exact value 1 adds the development form row; any other number leaves it out.
    if (pendingActions.isTrackerFormOpen == 1) {
        newList.add(
            CustomPendingTask(
                "Fill Development Form",
                "FILL_DEVELOPMENT_FORM",
                null,
                null,
                "Fill Now"
            )
        )
    }
    // The booking row depends on checkUserInput returning false for bookingLink; the link itself
    // is not put into the task.
    if (!pendingActions.bookingLink.checkUserInput()) {
        newList.add(
            CustomPendingTask("Book 1-1 Session", "BOOK_SESSION", null, null, "Book Now")
        )
    }
    // When newList is empty, the whole section, including its trailing divider, is skipped.
    if (newList.isNotEmpty()) {
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            Box(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth()
                    .background(pgIndicatorTrackLightRedColor)
                    .padding(16.dp)
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = "Pending Actions",
                            style = TextStyle(
                                fontSize = 16.sp,
                                fontFamily = boldDmSans,
                                fontWeight = FontWeight(700),
                                color = textColorTextItem,
                            )
                        )
                        Image(
                            painter = painterResource(R.drawable.ic_warning),
                            contentDescription = "image",
                            modifier = Modifier
                                .size(24.dp)
                                .padding(start = 4.dp)
                        )
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                Color.White, RoundedCornerShape(12.dp)
                            )
                    ) {
                        // Each row forwards its own task to onClick. A divider is drawn only
                        // between rows, so n rows get n - 1 dividers.
                        newList.forEachIndexed { index, customPendingTask ->
                            PendingItem(customPendingTask, onClick = { onClick.invoke(customPendingTask) })
                            if (index != newList.lastIndex)
                                horizontalLine(0, 0, 0, 0)
                        }
                    }
                }
            }
            // Divider separating the pending block from the to-do heading.
            horizontalLine(16, 16, 0, 16)
        }
    }
}

/**
 * Draws one pending row. The title and a looping Lottie animation share the left half, and the
 * action button sits at the right end of the right half.
 */
@Composable
private fun PendingItem(customPendingTask: CustomPendingTask, onClick: () -> Unit) {
    // The composition loads from the raw resource and is null until ready, so the animation slot
    // stays empty until then.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.today_plan_pending_task_animation)
    )
    // IterateForever keeps the progress value cycling for as long as the row is composed.
    val animationState = animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )
    Row(
        Modifier.padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Both halves carry weight 1f, so they split the row width equally whatever the title
        // length.
        Row(
            Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // A null title is shown as three dashes, and a long title wraps inside its weighted
            // share.
            Text(
                text = customPendingTask.title ?: "---",
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = textColorTextItem,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans,
                )

            )
            LottieAnimation(
                composition = composition,
                progress = { animationState.value },
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.FillHeight
            )
        }
        Row(
            Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The empty spacer is the first child, so SpaceBetween places the button at the far
            // end.
            Spacer(Modifier)
            OutlinedButton(
                onClick = onClick,
                border = BorderStroke(1.dp, blueButtonColor),
                contentPadding = PaddingValues(16.dp, 8.dp)
            ) {
                // A null buttonName falls back to Fill Now, the label used by most of the fixed
                // rows.
                Text(
                    text = customPendingTask.buttonName ?: "Fill Now",
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        color = blueButtonColor,
                        fontFamily = mediumDmSans,
                    ),
                )
            }
        }
    }
}

/**
 * Composes the real screen inside the app theme with a fresh NavController, so the preview goes
 * through the same view model creation as the running screen.
 */
@Preview
@Composable
private fun _todayPlanScreen() {
    TalvaNorTheme {
        return@TalvaNorTheme TodayPlanScreen(controller = rememberNavController())
    }
}
