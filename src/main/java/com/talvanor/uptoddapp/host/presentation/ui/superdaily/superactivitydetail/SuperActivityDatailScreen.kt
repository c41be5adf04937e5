/*
 * Renders the detail page for one day's plan in the Super Daily program. The page has a video
 * player, a title with an HTML description, an optional quiz card, a testimonial strip, an
 * optional call-to-action button, and a bottom panel that offers either Mark as Done or the rating
 * view. SuperDailyActivityDetailScreen owns all screen state and passes the private composables
 * below only plain values and click callbacks. Every masterclass tap takes the same decision path:
 * a cached schedule opens either the join-detail sheet or the slot picker, and with nothing cached
 * SubmitMasterViewModel is asked to fetch, and its response flow then picks the sheet. Full-screen
 * state drives the layout, the back button and the activity's requested orientation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superactivitydetail

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.google.android.material.textview.MaterialTextView
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.superdailyplans.DayPlan
import com.talvanor.uptoddapp.host.domain.model.superdailyplans.QuizDetails
import com.talvanor.uptoddapp.host.domain.model.superdailyplans.Testimonial
import com.talvanor.uptoddapp.host.domain.model.superdailyplans.TestimonialContent
import com.talvanor.uptoddapp.host.domain.model.superdailyshedule.SuperDailySchedulePlan
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.domain.model.webinar.UpcomingWebinar
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.RateUsScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.MasterClassPopupMissing
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.SuperDailyProgramBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.WebinarJoinDetailBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen
import com.talvanor.uptoddapp.host.presentation.common.video.VideoPlayer
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SubmitMasterViewModel
import com.talvanor.uptoddapp.host.presentation.theme.BlackColor
import com.talvanor.uptoddapp.host.presentation.theme.BlueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.BlueDash
import com.talvanor.uptoddapp.host.presentation.theme.BoldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.ListColorBg
import com.talvanor.uptoddapp.host.presentation.theme.LightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.MediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.ThicknessHozontalLineColor
import com.talvanor.uptoddapp.host.presentation.theme.WhiteColor
import com.talvanor.uptoddapp.host.presentation.theme.WhiteLinearColor
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.ui.sessionScreen.viewmodel.SessionViewModel
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superquiz.viewmodel.QuizViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.descriptionSuperTheString
import com.talvanor.uptoddapp.host.utils.constant.MainConstant
import com.talvanor.uptoddapp.host.utils.goToWebUrl
import com.talvanor.uptoddapp.host.utils.setHtmlTxt
import com.talvanor.uptoddapp.host.utils.setLogCat
import kotlinx.coroutines.launch

/**
 * Builds the screen from a nullable plan and nullable testimonial content. With nulls, every
 * plan-derived part falls back to a default or is left out, which the preview at the end relies
 * on. Calls made through controller?. do nothing when controller is null, while the local state
 * changes around them still happen.
 */
@Composable
fun SuperDailyActivityDetailScreen(
    controller: NavController?,
    plan: DayPlan?,
    content: TestimonialContent?,
) {

    // Starts true when the plan arrives already completed, which swaps the Mark as Done panel for
    // RateUsScreen. It uses plain remember, so it is recomputed from the plan when the screen is
    // composed anew. The keyed effect below can also flip it to true.
    var showMarkDone by remember {
        mutableStateOf(plan?.isCompleted == true)
    }

    // The fixed key makes every call with this key in the same ViewModelStoreOwner share one
    // SubmitMasterViewModel, whose masterClassScheduleResponse flow is collected below.
    val viewModel: SubmitMasterViewModel = viewModel(key = "Submit_master_view_model")

    // Saveable, so full-screen playback survives recreation and restoration from saved state. It
    // drives the layout, the back button and, through the effect keyed on it, the requested
    // orientation.
    var fullScreen by rememberSaveable {
        mutableStateOf(false)
    }
    // Shows SuperDailyProgramBottomSheet while true. It is set by the CTA when its action equals
    // superDailyItemScreen, or by the keyed effect when the screen is composed again with the
    // reopen flag set.
    var isBookASlot by remember {
        mutableStateOf(false)
    }
    // True only while the latest schedule wrapper is Loading; during that time the CTA button
    // fades and shows a spinner instead of its text.
    var masterGetApiLoading by remember {
        mutableStateOf(false)
    }
    // Saveable, so it outlives navigating away. Sheet actions set it before navigating, and when
    // the screen composes again the effect keyed on fullScreen reopens the sheet and clears the
    // flag. Dismissing the sheet clears it so the sheet does not come back.
    var isReopenShowASlotSheet by rememberSaveable {
        mutableStateOf(false)
    }
    // Opens the slot picker. It is set when a fetched schedule has data but no scheduled time, or
    // when a cached schedule still has slots.
    var isMasterClasPopUp by remember {
        mutableStateOf(false)
    }
    // Opens the join-detail sheet once a scheduled time is known, either from the server or from a
    // slot the user just confirmed.
    var joinDetailOpen by remember {
        mutableStateOf(false)
    }
    // Holds the last successful schedule response; later taps read it before deciding whether a
    // network fetch is needed.
    var masterClassScheduleResponse by remember {
        mutableStateOf<SuperDailySchedulePlan?>(null)
    }

    // The onClick and onVideoClicked actions close the sheet first, and all three action callbacks
    // set the reopen flag so the sheet returns when the user comes back here.
    if (isBookASlot) {
        SuperDailyProgramBottomSheet(
            isBookASlot,
            onDismiss = {
                isBookASlot = false
                isReopenShowASlotSheet = false
            },
            onClick = {
                isBookASlot = false
                controller?.safeNavigation(NavigationList.superDailyItemScreen)
                isReopenShowASlotSheet = true
            },
            onClick2 = {
                isReopenShowASlotSheet = true
                controller?.safeNavigation(NavigationList.free_program_tour)
            },
            onVideoClicked = {
                isBookASlot = false
                gotToVideoScreen(it.title, it.video, controller)
                isReopenShowASlotSheet = true
            }
        )
    }

    // This context feeds the video player and the web links, and it is cast to Activity to set the
    // orientation.
    val context = LocalContext.current

    if (isMasterClasPopUp) {
        // With no cached schedule, an empty slot list is passed. onConfirm writes the chosen slot
        // into the cached schedule as its scheduledTime and empties its slots, in place on the
        // existing object. For example, confirming slot S sets scheduledTime to S, so the next
        // masterclass tap sees a non-empty time and opens the join sheet instead of the picker.
        MasterClassPopupMissing(
            true,
            masterClassScheduleResponse?.data?.availableSlots ?: emptyList(),
            featureType = "masterclass",
            onDismiss = { isMasterClasPopUp = false },
            onConfirm = {
                masterClassScheduleResponse?.data?.scheduledTime = it
                masterClassScheduleResponse?.data?.availableSlots = emptyList()
                isMasterClasPopUp = false
            }
        )
    }

    if (joinDetailOpen) {
        // Adapts the cached schedule into the UpcomingWebinar that the join sheet expects.
        // Description, link, title and time come from the schedule, each falling back to an empty
        // string; the remaining fields are fixed.
        val webinar = UpcomingWebinar(
            description = masterClassScheduleResponse?.data?.description ?: "",
            id = -1,
            joiningLink = masterClassScheduleResponse?.data?.joiningLink ?: "",
            name = masterClassScheduleResponse?.data?.title ?: "",
            scheduledAt = masterClassScheduleResponse?.data?.scheduledTime ?: "",
            timestamp = 0L,
            image = null, banner = null
        )
        // Closing the sheet only hides it; the cached schedule stays, so the next tap reopens the
        // sheet without a fetch.
        WebinarJoinDetailBottomSheet(joinDetailOpen, "Joining Detail", webinar) {
            joinDetailOpen = false
        }
    }

    // In full screen, back leaves full screen instead of the screen. The fullScreen change then
    // reruns the keyed effect, which restores portrait.
    BackHandler {
        if (fullScreen) {
            fullScreen = false
        } else {
            controller?.popBackStack()

        }
    }
    var errorMsg by remember {
        mutableStateOf("")
    }

    // Keyed on Unit, so the collector starts once each time the screen enters composition and is
    // cancelled when the screen leaves it.
    LaunchedEffect(Unit) {
        launch { }
        launch {
            // Each emission first updates the loading flag, and error wrappers also set the error
            // text; only Success wrappers get past the cast below.
            viewModel.masterClassScheduleResponse.collect { wrapper ->
                masterGetApiLoading = wrapper is ApiResponseWrapper.Loading
                if (wrapper is ApiResponseWrapper.Error) errorMsg = getErrorText(wrapper.data, wrapper.exception)
                // Any non-success wrapper yields null here and ends handling of that emission,
                // leaving an earlier cached schedule in place.
                val response = (wrapper as? ApiResponseWrapper.Success)?.data as SuperDailySchedulePlan?
                if (response == null) return@collect
                masterClassScheduleResponse = response
                // Picks the follow-up from the payload. No data shows the server message as error
                // text, a non-empty scheduledTime opens the join sheet, and anything else,
                // including a blank time, opens the slot picker.
                if (response.data == null) {
                    errorMsg = response.message ?: ""
                } else if (!response.data?.scheduledTime.isNullOrEmpty()) {
                    joinDetailOpen = true
                } else {
                    isMasterClasPopUp = true
                }
            }
        }
    }

    // Runs on first composition, on every fullScreen change, and again whenever the screen
    // re-enters composition, such as after returning from a screen this one navigated to.
    LaunchedEffect(fullScreen) {
        setLogCat("TAG_SUPER_ACTIVITY_COINS", plan?.description.toString())
        // Consumes the one-shot reopen flag, so the booking sheet comes back once after the user
        // returns and then stays closed until set again.
        if (isReopenShowASlotSheet) {
            isBookASlot = true
            isReopenShowASlotSheet = false
        }

        // A non-null rating held by SessionViewModel is treated as completion. The panel switches
        // to the rating view, and the plan object is mutated so that its rating and isCompleted
        // match.
        if (SessionViewModel.isRatingDone != null) {
            showMarkDone = true
            plan?.rating = SessionViewModel.isRatingDone
            plan?.isCompleted = true
        }

        (context as Activity?)?.requestedOrientation = if (fullScreen)
            // Landscape applies only while in full screen, so the first run of this effect forces
            // portrait.
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    // MixPanelAnalyzed receives this screen's name from within the scaffold content.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { innerPadding ->
        MixPanelAnalyzed("SUPER_DAILY_DAY_PLAN_DETAIL_SCREEN")
        Column(
            modifier = Modifier
                .padding(innerPadding),
        ) {
            // The Box lets the bottom panel overlay the scrolling column instead of taking space
            // below it.
            Box {
                // In full screen the column stops scrolling and the video box fills it; otherwise
                // the column scrolls vertically.
                Column(
                    modifier = if (fullScreen) Modifier
                        .fillMaxSize()
                        .align(Alignment.TopCenter) else Modifier
                        .fillMaxSize()
                        .verticalScroll(
                            rememberScrollState()
                        )
                        .align(Alignment.TopCenter)
                ) {
                    // In normal mode the player has a fixed 4:3 height; in full screen it takes
                    // the whole area.
                    Box(
                        modifier = if (fullScreen) Modifier.fillMaxSize() else Modifier
                            .fillMaxWidth()
                            .aspectRatio(4f / 3f)
                    ) {
                        // The player reports its own full-screen toggle through onFullScreen.
                        // Apart from BackHandler, this is the only place that changes fullScreen.
                        // A null plan gives an empty uri.
                        VideoPlayer(
                            context = context,
                            uri = plan?.video ?: "",
                            fullscreen = fullScreen,
                            onFullScreen = { fullScreen = it },
                            modifier = Modifier.fillMaxSize()
                        )
                        // The overlay back arrow is hidden in full screen, where BackHandler
                        // handles back instead.
                        if (!fullScreen) {
                            BackArrow(
                                controller,
                                Color.White
                            )
                        }
                    }

                    // onClicked fires only when the description contains the masterclass marker,
                    // as decided in TitleDescription. It follows the same three-way choice as the
                    // CTA: a cached time opens the join sheet, cached slots open the picker, and
                    // otherwise a fetch starts whose result opens one of them.
                    TitleDescription(
                        modifier = Modifier.padding(
                            start = 16.dp, top = 16.dp, end = 16.dp,
                            bottom = 0.dp
                        ),
                        title = plan?.title ?: "Super Daily Program",
                        description = descriptionSuperTheString(
                            plan?.description ?: "",
                            "https://www.appsite.example/redirect_to_app", "?utm_source=android"
                        ),
                        onClicked = {
                            val schedule = masterClassScheduleResponse?.data
                            if (!schedule?.scheduledTime.isNullOrEmpty()) {
                                joinDetailOpen = true
                            } else if (!schedule?.availableSlots.isNullOrEmpty()) {
                                isMasterClasPopUp = true
                            } else {
                                // No cached schedule, or one with neither a time nor slots,
                                // triggers a fetch; the collector above then opens the matching
                                // sheet.
                                viewModel.getMasterClassSchedule()
                            }
                        }
                    )

                    // The quiz card appears only when the plan has quiz details. The tapped quiz
                    // id is passed to the function that QuizResultNavigation returns for this
                    // controller and these details.
                    plan?.quizDetails?.let { details ->
                        quizBoard(modifier = Modifier.padding(
                            start = 16.dp, top = 16.dp, end = 16.dp,
                            bottom = 0.dp
                        ), details = details, onClicked = {
                            QuizResultNavigation(controller, details)(it)
                        })
                    }
                    // This divider is drawn whether or not a testimonial section follows.
                    horizontalLine(0, 0, 0, 24, 6, ThicknessHozontalLineColor)
                    // The testimonial strip appears only when content is given. A card tap opens
                    // that testimonial's video, with its title, through gotToVideoScreen.
                    content?.let {
                        ShowAllAboutParentingProgram(modifier = Modifier.padding(
                            start = 16.dp, top = 12.dp, end = 0.dp,
                            bottom = 0.dp
                        ), it, context) { sel ->
                            gotToVideoScreen(sel.title, sel.video, controller)
                        }
                    }

                    // The CTA appears only when checkUserInput returns false for both its text and
                    // its action.
                    plan?.ctaDetails?.let { cta ->
                        if (checkUserInput(cta.text).not() && checkUserInput(cta.action).not()) {
                            OutlinedButton(
                                onClick = {
                                    val action = cta.action
                                    when {
                                        // Branch order matters. An action containing the
                                        // masterclass constant is handled as masterclass even if
                                        // it also starts with http. Next, http actions open
                                        // through goToWebUrl, the superDailyItemScreen route opens
                                        // the booking sheet instead of navigating, and any other
                                        // string is used as a navigation route.
                                        action.contains(MainConstant.masterClass) -> {
                                            val schedule = masterClassScheduleResponse?.data
                                            if (!schedule?.scheduledTime.isNullOrEmpty()) {
                                                joinDetailOpen = true
                                            } else if (!schedule?.availableSlots.isNullOrEmpty()) {
                                                isMasterClasPopUp = true
                                            } else {
                                                viewModel.getMasterClassSchedule()
                                            }
                                        }
                                        action.startsWith("http") -> context.goToWebUrl(action)
                                        action == NavigationList.superDailyItemScreen -> isBookASlot = true
                                        else -> controller?.safeNavigation(action)
                                    }
                                }, modifier = Modifier
                                    .padding(
                                        start = 16.dp, top = 24.dp, end = 16.dp,
                                        bottom = 0.dp
                                    )
                                    .fillMaxWidth()
                                    .align(Alignment.CenterHorizontally),
                                border = BorderStroke(1.dp, BlueDash),
                                colors = ButtonDefaults.outlinedButtonColors(
                                    containerColor = Color.White.copy(
                                        alpha = if (masterGetApiLoading) 0.3f else 1f
                                    )
                                )
                            ) {
                                // While a fetch is loading, the label becomes a spinner and the
                                // button background fades to 0.3 alpha.
                                if (masterGetApiLoading) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(20.dp),
                                        color = BlueDash
                                    )
                                } else {
                                    Text(text = cta.text)
                                }
                            }
                        }
                    }
                    // Adds extra bottom space so the last items can scroll clear of the panel
                    // overlaid at the bottom.
                    Spacer(modifier = Modifier.height(200.dp))
                }

                // The bottom panel is hidden in full screen. Otherwise it shows Mark as Done until
                // completion is known, then the rating view.
                if (!fullScreen) {
                    if (!showMarkDone) {
                        Column(
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .background(
                                    WhiteLinearColor,
                                    RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                                )
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        ) {
                            // Marking done goes through MarkSessionDoneNavigation with the
                            // controller and plan; nothing happens when plan is null.
                            BlueButtonWidget(
                                " Mark as Done", 0, 0, 0, 0,
                                icon = R.drawable.charm_check_ic,
                                isFrontIcon = true,
                                listener = {
                                    plan?.let { MarkSessionDoneNavigation(controller, it)() }
                                }
                            )
                            Row(
                                modifier = Modifier
                                    .padding(top = 4.dp, bottom = 12.dp)
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.coins_magic),
                                    contentDescription = "image description",
                                    contentScale = ContentScale.None
                                )
                                Text(
                                    text = "Mark the activity as done and earn Toddy Coins!",
                                    modifier = Modifier.align(Alignment.CenterVertically),
                                    color = LightGreyColor,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = MediumDmSans,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    } else {
                        // The rating prefers the SessionViewModel value, then the plan's own
                        // rating, then 0; a click on this view pops back.
                        RateUsScreen(
                            Modifier
                                .align(Alignment.BottomCenter)
                                .fillMaxWidth(),
                            rating = SessionViewModel.isRatingDone ?: plan?.rating ?: 0,
                            onClicked = { controller?.popBackStack() }
                        )
                    }
                }
            }
        }
    }


}

/**
 * Builds the testimonial section. A header row holds the title and a View All button that opens
 * the trimmed testimonialLink via goToWebUrl. Below it, a horizontally scrolling row of video
 * cards reports the tapped Testimonial to onItemClicked.
 */
@Composable
private fun ShowAllAboutParentingProgram(
    modifier: Modifier,
    content: TestimonialContent,
    context: Context,
    onItemClicked: (Testimonial) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title has weight 1 against 0.4 for the button, so it gets about 71 percent of
            // the row (1 / 1.4) and the button about 29 percent.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 15.dp)
                    .align(Alignment.CenterVertically),
                text = content.testimonialTitle.trimStart(),
                color = BlackColor,
                fontSize = 18.sp, fontWeight = FontWeight(700),
                fontFamily = BoldDmSans
            )
            TextButton(
                onClick = {
                    setLogCat(
                        "TAG_TESTIMONIAL",
                        "clicked " + content.testimonialLink
                    )
                    context.goToWebUrl(content.testimonialLink.trim())
                },
                modifier = Modifier
                    .weight(0.4f)
                    .align(Alignment.CenterVertically)
            ) {
                Text(text = "View All", color = BlueButtonColor)
            }
        }
        // IntrinsicSize.Min height, combined with fillMaxHeight on each card, makes every card as
        // tall as the tallest one, so titles of one to three lines still give even cards.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // An empty testimonial list leaves the header above an empty row.
            content.testimonials.forEach { testimonials ->
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .background(
                            ListColorBg,
                            shape = RoundedCornerShape(9.dp)
                        )
                        .padding(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The tap target covers both the image and the title; indication is null, so
                    // taps show no ripple.
                    Column(
                        modifier = Modifier
                            .width(224.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                onItemClicked(testimonials)
                            },
                        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {

                        Box(
                            modifier = Modifier
                                .width(224.dp),
                            contentAlignment = Alignment.TopStart
                        ) {


                            // The image is held at a fixed aspect ratio and stretched into it with
                            // FillBounds, so images of different sizes line up across cards.
                            ImageView(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(6.dp))
                                    .fillMaxWidth()
                                    .aspectRatio(365f / 203f),
                                image = testimonials.image,
                                contentScale = ContentScale.FillBounds,
                                contentDescription = "image description"
                            )
                            // The play icon is drawn centred over the image and has no click of
                            // its own; the enclosing column handles the tap.
                            Icon(
                                painterResource(R.drawable.zd_video_play),
                                contentDescription = "Play Video",
                                modifier = Modifier.align(
                                    Alignment.Center
                                ), tint = Color.White
                            )
                        }
                        // Long titles stop at three lines with an ellipsis.
                        Text(
                            text = testimonials.title,
                            color = BlackColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = MediumDmSans,
                            textAlign = TextAlign.Center,
                            lineHeight = 16.sp,
                            maxLines = 3, overflow = TextOverflow.Ellipsis
                        )
                    }

                }
            }

        }
    }
}


/**
 * Builds the quiz summary card. The left column is the tappable part and passes details.id to
 * onClicked; the right column shows the score and has no click handler.
 */
@Composable
private fun quizBoard(
    modifier: Modifier,
    details: QuizDetails,
    onClicked: (String) -> Unit
) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                WhiteColor,
                RoundedCornerShape(12.dp)
            ).padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.clickable {
                onClicked(details.id)
            },
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.light_bulb),
                    contentDescription = "Light Bulb",
                    modifier = Modifier.size(16.dp)
                )

                Text(
                    text = "Take a Quiz",
                    color = BlackColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = BoldDmSans,
                    lineHeight = 24.sp
                )
            }
            // Attend Quiz appears only when the plan says the quiz is not attended and
            // QuizViewModel.isQuizTake() reports first as false; if either is true, the label is
            // View Answers.
            Text(
                text = if (!details.isAttended && !QuizViewModel.isQuizTake().first) "Attend Quiz" else "View Answers",
                color = BlueButtonColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = MediumDmSans,
                lineHeight = 24.sp
            )
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.trophy),
                    contentDescription = "Trophy",
                    modifier = Modifier.size(16.dp)
                )

                Text(
                    text = "Current Score",
                    color = BlackColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = BoldDmSans,
                    lineHeight = 24.sp
                )
            }
            // The score shows isQuizTake().second whenever checkUserInput returns false for it.
            // Otherwise it is built from the plan: for example, score 7 and total 10 show 7/10.
            Text(
                text = if (!checkUserInput(QuizViewModel.isQuizTake().second)
                    ) QuizViewModel.isQuizTake().second else details.score.toString() + "/" + details.total,
                color = LightGreyColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = MediumDmSans,
                lineHeight = 24.sp
            )
        }

    }
}

/**
 * Shows the title and the HTML description. The whole description becomes tappable, without a
 * ripple, only when it contains MainConstant.masterClass; otherwise taps on it do nothing.
 */
@Composable
private fun TitleDescription(
    modifier: Modifier,
    title: String,
    description: String,
    onClicked: () -> Unit
) {

    val isParentingMasterClassShow = description.contains(MainConstant.masterClass)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = BlackColor,
            fontSize = 20.sp,
            fontWeight = FontWeight(700),
            fontFamily = BoldDmSans,
            lineHeight = 24.sp
        )
        // The factory creates the MaterialTextView once. update sets its text from setHtmlTxt and
        // runs again when description changes, so a new description replaces the old text.
        AndroidView(
            factory = { MaterialTextView(it) },
            modifier = if (isParentingMasterClassShow) Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                onClicked()
            } else Modifier,
            update = {
                it.text = setHtmlTxt(description)
            }
        )
    }
}

/**
 * Renders the screen inside TalvaNorTheme with every argument null, which exercises the fallbacks:
 * the default title, an empty video uri, and no quiz, testimonials or CTA.
 */
@Composable
private fun _superDailyActivityDailyScreen() {
    TalvaNorTheme {
        SuperDailyActivityDetailScreen(null, null, null)
    }
}
