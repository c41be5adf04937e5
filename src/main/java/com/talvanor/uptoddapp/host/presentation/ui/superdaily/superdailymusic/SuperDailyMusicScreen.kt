/*
 * Builds the poem screen from a DayPlan and two view models. BrainBoosterViewModel, under a fixed
 * key, supplies the poem item, the playing flag and the playback progress as flows, and
 * SubmitMasterViewModel feeds the master class schedule. One launched effect starts the player,
 * loads the plan's poem and starts two observers that write into the local error, loading,
 * schedule and sheet flags. Those flags decide which of four sheets appears above the Scaffold.
 * The Scaffold holds a scrolling column with the video, title, HTML description, quiz link and
 * call to action, and a bottom panel with the music bar and the done or rating area.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.superdailyplans.DayPlan
import com.talvanor.uptoddapp.host.domain.model.superdailyshedule.SuperDailySchedulePlan
import com.talvanor.uptoddapp.host.domain.model.webinar.UpcomingWebinar
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.MusicBarFeatureScreenFeatureScreen
import com.talvanor.uptoddapp.host.presentation.common.RateUsScreen
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.MasterClassPopupMissing
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.SuperDailyProgramBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.WebinarJoinDetailBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.video.VideoPlayer
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SubmitMasterViewModel
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.whiteColor
import com.talvanor.uptoddapp.host.presentation.ui.memory.viewmodel.BrainBoosterViewModel
import com.talvanor.uptoddapp.host.presentation.ui.sessionScreen.viewmodel.SessionViewModel
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.setHtmlTxt
import kotlinx.coroutines.launch

/**
 * A poem of the Super Daily day plan (a plan entry with music): its video, title and text, the
 * poem in the music bar (play and pause), its quiz, its call to action and Mark as Done. The poem
 * is loaded into the shared poem player paused; leaving the screen pauses it.
 */
@Composable
fun SuperDailyMusicScreen(navcontrollerController: NavController?, dayPlan2: DayPlan?) {
    val controller = navcontrollerController
    val plan = dayPlan2
    val context = LocalContext.current
    // The fixed key means every call for BrainBoosterViewModel with "super_daily_poem" under the
    // same owner gets this one instance.
    val viewModel: BrainBoosterViewModel = viewModel(key = "super_daily_poem")
    val masterViewModel: SubmitMasterViewModel = viewModel(key = "Submit_master_view_model")
    // These are collected as Compose state, so the music bar recomposes when the item, the playing
    // flag or the progress pair changes.
    val playItem = viewModel.poemItem.collectAsState()
    val isPlaying = viewModel.playing.collectAsState()
    val progress = viewModel.progressPlaying.collectAsState()

    // Unlike the flags below, this is held with rememberSaveable, so it can be restored when the
    // activity is recreated. It picks the layout and is also passed to VideoPlayer as its
    // full-screen mode.
    val fullScreen = rememberSaveable { FullScreenStateFactory() }
    val error = remember { mutableStateOf("") }
    // Passed to the schedule observer and to ButtonContent, which draws the call-to-action
    // button's content from it.
    val masterGetApiLoading = remember { mutableStateOf(false) }
    // The schedule the observer stores. The slot pop-up reads its availableSlots, and the join
    // sheet reads its title, link, description and time.
    val masterClassScheduleResponse = remember { mutableStateOf<SuperDailySchedulePlan?>(null) }
    val joinDetailOpen = remember { mutableStateOf(false) }
    val isMasterClassPopUp = remember { mutableStateOf(false) }
    val isBookASlot = remember { mutableStateOf(false) }
    // A rating given on the rate screen (SessionViewModel) marks the plan done on the way back.
    val isDone = remember { mutableStateOf(plan?.isCompleted == true || SessionViewModel.isRatingDone != null) }

    // The two observers run as child coroutines of this effect, so they run side by side once the
    // first two calls return and are cancelled when the screen leaves composition. Keyed on Unit,
    // the effect runs once per entry into composition.
    LaunchedEffect(Unit) {
        startPoemPlayback(viewModel, context)
        setUpPoemFromDayPlan(viewModel, plan, context, playItem)
        launch { observeErrorEvents(viewModel, error) }
        launch {
            observeMasterClassSchedule(
                masterViewModel, error, masterGetApiLoading, masterClassScheduleResponse, joinDetailOpen, isMasterClassPopUp
            )
        }
    }
    DisposableEffect(Unit) {
        // The dispose listener is built from the same view model the effect above starts playback
        // on.
        onDispose(PlayPausePoemListener(viewModel))
    }

    // The sheet shows while the message passes checkUserInput, the same test the call to action
    // uses below. Dismissing it puts back the empty message the state started with.
    if (!checkUserInput(error.value)) {
        ErrorOccurredBottomSheet(error.value, null) { error.value = "" }
    }
    // Every action clears isBookASlot first, so the sheet closes whichever button is used.
    if (isBookASlot.value) {
        SuperDailyProgramBottomSheet(
            true,
            onDismiss = { isBookASlot.value = false },
            onClick = {
                isBookASlot.value = false
                controller?.safeNavigation(NavigationList.superDailyItemScreen)
            },
            onClick2 = {
                isBookASlot.value = false
                controller?.safeNavigation(NavigationList.free_program_tour)
            },
            onVideoClicked = {
                isBookASlot.value = false
                gotToVideoScreen(it.title, it.video, controller)
            }
        )
    }
    // Confirming stores the picked slot as scheduledTime on the schedule already held and empties
    // its slot list. No request is made in this handler.
    if (isMasterClassPopUp.value) {
        MasterClassPopupMissing(
            true,
            masterClassScheduleResponse.value?.data?.availableSlots ?: emptyList(),
            featureType = "masterclass",
            onDismiss = { isMasterClassPopUp.value = false },
            onConfirm = {
                masterClassScheduleResponse.value?.data?.scheduledTime = it
                masterClassScheduleResponse.value?.data?.availableSlots = emptyList()
                isMasterClassPopUp.value = false
            }
        )
    }
    // Builds a webinar entry from the stored schedule so the shared join sheet can show it. Each
    // missing schedule field becomes an empty string.
    if (joinDetailOpen.value) {
        val schedule = masterClassScheduleResponse.value?.data
        WebinarJoinDetailBottomSheet(
            true, "Joining Detail",
            UpcomingWebinar(
                description = schedule?.description ?: "", id = -1, joiningLink = schedule?.joiningLink ?: "",
                name = schedule?.title ?: "", scheduledAt = schedule?.scheduledTime ?: "", timestamp = 0L, banner = null
            )
        ) { joinDetailOpen.value = false }
    }

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding).fillMaxSize()) {
            // In full screen the column stops scrolling and the video box fills it. Otherwise the
            // box is full width at 4:3, so on a 360dp-wide screen the video is 270dp tall.
            Column(
                modifier = if (fullScreen.value) Modifier.fillMaxSize() else Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                Box(
                    modifier = if (fullScreen.value) Modifier.fillMaxSize() else Modifier
                        .fillMaxWidth()
                        .aspectRatio(4f / 3f)
                ) {
                    // The plan's video falls back to an empty URI. FullScreenChangeListener is
                    // given the same fullScreen state that picks the layout above and hides the
                    // overlays below.
                    VideoPlayer(
                        context = context,
                        uri = plan?.video ?: "",
                        fullscreen = fullScreen.value,
                        onFullScreen = FullScreenChangeListener(fullScreen),
                        modifier = Modifier.fillMaxSize()
                    )
                    // The back arrow sits over the video only in the embedded layout.
                    if (!fullScreen.value) BackArrow(controller, Color.White)
                }
                Text(
                    text = plan?.title ?: "Super Daily Program",
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    style = TextStyle(color = blackColor, fontSize = 20.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans)
                )
                // The description is HTML, so it goes through setHtmlTxt into a platform text view
                // made by TitleTextViewFactory. The update block sets it after the view is created
                // and again on later updates.
                AndroidView(
                    factory = TitleTextViewFactory,
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    update = { it.text = setHtmlTxt(plan?.description ?: "") }
                )
                // The quiz link appears only when the plan has quiz details. Attended quizzes read
                // View Answers and others read Attend Quiz, and both route through
                // SuperQuizRouteAction with the quiz id.
                plan?.quizDetails?.let { details ->
                    Text(
                        text = if (details.isAttended) "View Answers" else "Attend Quiz",
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .clickable { SuperQuizRouteAction(controller, details)(details.id) },
                        style = TextStyle(color = blueButtonColor, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans)
                    )
                }
                // The call to action shows only when both its text and its action pass checkUserInput.
                plan?.ctaDetails?.let { cta ->
                    if (!checkUserInput(cta.text) && !checkUserInput(cta.action)) {
                        // CtaClickAction is given the plan, the controller, the master view model,
                        // the context and the state holders of the three sheets above.
                        OutlinedButton(
                            onClick = CtaClickAction(
                                plan, controller, masterViewModel, masterClassScheduleResponse,
                                joinDetailOpen, isMasterClassPopUp, isBookASlot, context
                            ),
                            modifier = Modifier
                                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                                .fillMaxWidth(),
                            border = BorderStroke(1.dp, blueDash),
                            colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.White)
                        ) {
                            // ButtonContent builds a RowScope block from the plan and the loading
                            // flag, and calling it with this draws that block inside the button's
                            // row.
                            ButtonContent(plan, masterGetApiLoading)(this)
                        }
                    }
                }
                // The 260dp gap lets the last lines scroll clear of the bottom panel, which is
                // drawn over the column inside the same Box.
                Spacer(modifier = Modifier.height(260.dp))
            }
            // The poem's player and Mark as Done (or the rating given) stay at the bottom, over the
            // scrolling text.
            if (!fullScreen.value) {
                // Aligned to the bottom of the Box, this panel floats over the scrolling column.
                // It is left out in full screen, so the video has the whole screen.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .background(whiteColor, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The title prefers the loaded poem's title, then the plan title, then an
                    // empty string. The progress pair is passed second component first. Only play
                    // is wired, through PlayPauseToggle with the current playing flag; item taps,
                    // previous and next do nothing here.
                    MusicBarFeatureScreenFeatureScreen(
                        playItem.value?.data?.title ?: plan?.title ?: "",
                        progress.value.second,
                        plan?.image ?: "",
                        isPlaying.value,
                        progress.value.first,
                        16,
                        false,
                        false,
                        16,
                        16,
                        16,
                        itemClicked = NoOpClickListener,
                        play = PlayPauseToggle(viewModel, isPlaying),
                        previous = NoOpClickAction,
                        next = NoOpClickAction
                    )
                    // isDone is set once, when the screen enters composition, from the plan's
                    // completion or a rating SessionViewModel already holds. Nothing in this file
                    // writes it later.
                    if (!isDone.value) {
                        // SessionMarkAsDoneAction gets only the controller and the plan, not
                        // isDone.
                        BlueButtonWidget(
                            " Mark as Done", 16, 16, 0, 16,
                            icon = R.drawable.charm_check_ic,
                            isFrontIcon = true,
                            listener = SessionMarkAsDoneAction(controller, plan)
                        )
                    } else {
                        // The rating shown prefers the one held by SessionViewModel, then the
                        // plan's stored rating, then 0. Tapping only pops back.
                        RateUsScreen(
                            Modifier.fillMaxWidth(),
                            rating = SessionViewModel.isRatingDone ?: plan?.rating ?: 0,
                            onClicked = { controller?.popBackStack() }
                        )
                    }
                }
            }
        }
    }
}
