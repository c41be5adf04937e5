/*
 * Renders the detail page for a recorded session or webinar: a video player on top, then the title
 * with an optional book-a-slot button, the date, the description, a schedule card and an expert
 * card. A bottom overlay offers Mark as Done or shows the user's rating. One saveable fullscreen
 * flag drives the video: it removes scrolling, hides the overlay, switches the activity's
 * orientation and is cleared first by the back button. Scrolling down fades the overlay in.
 * Book-a-slot actions run through a bottom sheet that reopens when this screen is composed again
 * after the sheet has navigated away.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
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
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.domain.model.bookacall.Testimonials
import com.talvanor.uptoddapp.host.domain.model.session.RecordedSession
import com.talvanor.uptoddapp.host.domain.model.webinar.WebinarExpertDataClass
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.RateUsScreen
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.LockScreenBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.SuperDailyProgramBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen
import com.talvanor.uptoddapp.host.presentation.common.video.VideoPlayer
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pgIndicatorTrackLightRedColor
import com.talvanor.uptoddapp.host.presentation.theme.shimmerWithColorBlue
import com.talvanor.uptoddapp.host.presentation.theme.whiteLinearColor
import com.talvanor.uptoddapp.host.presentation.ui.sessionScreen.viewmodel.SessionViewModel
import com.talvanor.uptoddapp.host.utils.DateClass
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.changeDateFormat
import com.talvanor.uptoddapp.host.utils.formatedStringData
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.compose.runtime.snapshotFlow

/**
 * Takes a nullable session, so every field read falls back to an empty string, a placeholder or a
 * hidden section. The feature string must be exactly "SESSION" or "WEBINAR" for the book-a-slot
 * button to appear; any other value still renders the rest of the page.
 */
@Composable
fun SessionDetailScreen(
    controller: NavController?,
    session: RecordedSession?,
    feature: String
) {
    // Selects the bottom overlay: false shows the Mark as Done button, true shows RateUsScreen. It
    // starts true only when isCompleted equals 1. It is plain remember, so it is rebuilt from the
    // session each time the screen is composed anew.
    val buttonVisibility = remember { mutableStateOf(session?.isCompleted == 1) }
    // Fullscreen flag for the video. rememberSaveable keeps it across activity recreation, which
    // the orientation request in the effect below can cause, so the player stays fullscreen after
    // rotating to landscape.
    val isVisible = rememberSaveable { mutableStateOf(false) }
    // Controls SuperDailyProgramBottomSheet. Confirming the lock sheet sets it, and the reopen
    // flag below sets it again when the effect runs.
    val showBookASlotSheet = remember { mutableStateOf(false) }
    val scrollState = rememberScrollState()
    val showLockIcon = remember { mutableStateOf(false) }

    // Confirming the lock sheet hands over to the book-a-slot sheet in one step, so only one of
    // the two sheets is open at a time.
    if (showLockIcon.value) {
        LockScreenBottomSheet(
            onConfirm = {
                showBookASlotSheet.value = true
                showLockIcon.value = false
            },
            onCancel = {
                showLockIcon.value = false
            }
        )
    }
    // Becomes true once the content is scrolled below the top. It is the only input to the
    // overlay's fade.
    val scrollingItem = remember {
        mutableStateOf(false)

    }
    // Gives the overlay's alpha. At scroll 0 the target is 0f, so the overlay is invisible. At any
    // positive scroll the target is 1f, reached over 500 ms with FastOutSlowInEasing. Scrolling
    // back to 0 fades it out the same way.
    val containerAlpha by animateFloatAsState(
        targetValue = if (scrollingItem.value) 1f else 0f,
        animationSpec = tween(
            durationMillis = 500,
            delayMillis = 0,
            easing = FastOutSlowInEasing
        ),
        label = "Item_Collected"
    )
    val localNewCtx = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Because this lazy delegate sits in the composable body, it is recreated on every
    // recomposition. The preferences are therefore read at most once per composition pass, on
    // first access.
    val programType by lazy {
        TalvanorSharedPreferences.getInstance(localNewCtx).subscriptionType
    }
    // True only for the INTRO_PROGRAM or SUPER_DAILY_PROGRAM subscription types. It is passed to
    // both the book-a-slot click handler and the label. For example, PREMIUM_PROGRAM gives false
    // here.
    val isFreeHomeScreenAndSuperProgram by lazy {
        programType == "INTRO_PROGRAM" || programType == "SUPER_DAILY_PROGRAM"
    }
    // Saveable marker, set when a sheet action leaves this screen. It survives the navigation, so
    // the effect below can reopen the sheet when the user returns. Dismissing the sheet clears it,
    // so a deliberate close stays closed.
    val isReopenShowASlotSheet = rememberSaveable {
        mutableStateOf(false)
    }
    // Back first leaves fullscreen without popping. This keeps the user on the page, and because
    // the effect is keyed on isVisible, it also restores portrait. Only a second back press,
    // outside fullscreen, leaves the screen.
    BackHandler {
        if (isVisible.value) {
            isVisible.value = false
        } else {
            controller?.popBackStack()
            return@BackHandler
        }
    }

    // Keyed on the fullscreen flag, so it runs on first composition and on every fullscreen
    // toggle. On the first run after returning from a sheet action, the saved marker reopens the
    // sheet and is consumed at once, so it does not fire again. A non-null rating in
    // SessionViewModel switches the overlay to the rating view, but only when this effect runs.
    LaunchedEffect(isVisible.value) {
        if (isReopenShowASlotSheet.value) {
            isReopenShowASlotSheet.value = false
            showBookASlotSheet.value = true
        }
        SessionViewModel.isRatingDone?.let {
            buttonVisibility.value = true
        }
        // Full screen video plays in landscape, otherwise portrait
        (localNewCtx as Activity)
            .requestedOrientation = if (isVisible.value) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
    // Every action that leaves the sheet closes it and sets the reopen marker, so the sheet is
    // shown again when this screen comes back. The two navigating clicks go to fixed destinations
    // through safeNavigation. A testimonial click opens the video screen with that testimonial's
    // title and video.
    if (showBookASlotSheet.value) {
        SuperDailyProgramBottomSheet(
            showBottomSheet = showBookASlotSheet.value,
            navController = controller,
            onDismiss = {
                showBookASlotSheet.value = false
                isReopenShowASlotSheet.value = false
            },
            onClick = {
                showBookASlotSheet.value = false
                controller?.run {safeNavigation(NavigationList.superDailyItemScreen)}
                isReopenShowASlotSheet.value = true
            },
            onClick2 = {
                showBookASlotSheet.value = false
                isReopenShowASlotSheet.value = true
                controller?.run {safeNavigation(NavigationList.free_program_tour)}
            },
            onVideoClicked = { it: Testimonials ->
                showBookASlotSheet.value = false
                gotToVideoScreen(it.title, it.video, controller)
                isReopenShowASlotSheet.value = true
            },
        )
    }
    // Watches the scroll offset as a flow. distinctUntilChanged skips repeated offsets, and each
    // new one becomes a single boolean. For example, the offsets 0, 40 and 0 set false, true and
    // false. The flow is launched in the remembered coroutine scope rather than the effect's own
    // scope.
    LaunchedEffect(key1 = scrollState) {
        snapshotFlow { scrollState.value }
            .distinctUntilChanged()
            .onEach {
                scrollingItem.value = scrollState.value > 0
            }
            .launchIn(coroutineScope)
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { paddingValue ->
        MixPanelAnalyzed(if (feature == "SESSION") "SESSION_DETAIL_SCREEN" else "WEBINAR_DETAIL_SCREEN")
        Column(modifier = Modifier.padding(paddingValue)) {
            Box {
                // In fullscreen the column has no verticalScroll, so the video's fillMaxSize takes
                // the whole screen. Otherwise it scrolls with scrollState, which also feeds the
                // overlay fade.
                Column(
                    modifier = if (isVisible.value) Modifier
                        .fillMaxSize()
                        .align(Alignment.TopCenter) else Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .align(Alignment.TopCenter)

                ) {
                    // The video block exists only when s3Video is non-null. Without it, the page
                    // starts at the title row. Inline, the player is full width with a 4:3 aspect
                    // ratio. In fullscreen it fills the screen.
                    session?.s3Video?.let { video ->
                        Box(
                            modifier = if (isVisible.value) {
                                Modifier.fillMaxSize()
                            } else {
                                Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(4f / 3f)
                            }
                        ) {
                            VideoPlayer(
                                context = localNewCtx,
                                uri = video,
                                fullscreen = isVisible.value,
                                onFullScreen = { isVisible.value = it },
                                modifier = Modifier.fillMaxSize()
                            )
                            // The back arrow is drawn over the video only inline. In fullscreen,
                            // the system back button exits through BackHandler.
                            if (!isVisible.value) {
                                BackArrow(controller, Color.White)
                            }
                        }
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // weight(1f) for the title against weight(0.8f) for the button splits the
                        // row's width, after the 16dp gap, in a 5:4 ratio.
                        Text(
                            text = session?.title ?: "",
                            style = TextStyle(
                                fontSize = 20.sp,
                                color = Color(0xFF212121),
                                fontFamily = boldDmSans,
                                fontWeight = FontWeight(700),
                            ),
                            modifier = Modifier
                                .weight(1f)
                                .padding(top = 10.dp)
                        )
                        // Sessions always get the button. Webinars get it only under
                        // PREMIUM_PROGRAM. For example, a webinar viewed under INTRO_PROGRAM shows
                        // no button.
                        if (feature == "SESSION" || (feature == "WEBINAR" && programType == "PREMIUM_PROGRAM")) {
                            OutlinedButton(
                                onClick = {
                                    bookASlotClick(
                                        session,
                                        controller,
                                        feature,
                                        isFreeHomeScreenAndSuperProgram,
                                        showBookASlotSheet
                                    )
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(0.8f),
                                colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.White),
                                border = BorderStroke(width = 1.dp, color = blueButtonColor),
                                contentPadding = PaddingValues(0.dp)
                            ) {
                                BookASlotLabel(isFreeProgramAndSuperDaily = isFreeHomeScreenAndSuperProgram)
                            }
                        }
                    }
                    // The date row appears only when checkUserInput returns false for addedDate.
                    // The literal fallback applies only if addedDate is null at that point.
                    if (!checkUserInput(session?.addedDate)) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = changeDateFormat(session?.addedDate ?: "2024-08-07"),
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    color = lightGreyColor,
                                    fontFamily = mediumDmSans,
                                    fontWeight = FontWeight(500),
                                )
                            )
                        }
                    }
                    Text(
                        text = session?.description ?: "",
                        style = TextStyle(
                            fontSize = 16.sp,
                            color = blackColor,
                            fontFamily = mediumDmSans,
                            fontWeight = FontWeight(500),
                            lineHeight = 22.sp
                        ),
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    )
                    // The schedule card needs checkUserInput to return false for both scheduledAt
                    // and webinarDuration. The "---" fallbacks cover null values.
                    if (!checkUserInput(session?.scheduledAt) && !checkUserInput(session?.webinarDuration)) {
                        GetDurationOFWebinar(
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 16.dp,
                                end = 16.dp
                            ),
                            session?.scheduledAt?.let {
                                // Keeps the text before the first "T", so the time-of-day part of
                                // a timestamp is dropped before conversion. A string with no "T"
                                // is passed through whole.
                                DateClass().convertTimeStampZ(it.substringBefore("T"))
                            } ?: "---",
                            session?.webinarDuration ?: "---"
                        )
                    }
                    session?.webinarExpert?.let {
                        WinnerExpert(
                            modifier = Modifier.padding(
                                start = 16.dp,
                                top = 16.dp,
                                end = 16.dp
                            ), it
                        )
                    }
                    // Blank space at the end, so the bottom overlay, when shown, does not cover
                    // the last card once the content is scrolled to the end.
                    Spacer(modifier = Modifier.height(200.dp))
                }
                // The overlay is hidden in fullscreen. Otherwise, buttonVisibility picks between
                // the Mark as Done column and the rating view. Both fade with containerAlpha.
                if (!isVisible.value) {
                    if (!buttonVisibility.value) Column(
                        modifier = Modifier
                            .alpha(containerAlpha)
                            .align(alignment = Alignment.BottomCenter)
                            .animateContentSize()
                            .background(
                                brush = whiteLinearColor,
                                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                            )
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    ) {
                        BlueButtonWidget(
                            " Mark as Done",
                            0,
                            0,
                            0,
                            0,
                            icon = if (session?.isPaidProgram == true) R.drawable.charm_check_ic else R.drawable.lock_key_button,
                            isFrontIcon = true,
                            listener = {
                                markAsDoneClick(session, controller, feature)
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
                                style = TextStyle(
                                    fontSize = 12.sp,
                                    color = lightGreyColor,
                                    fontFamily = mediumDmSans,
                                    fontWeight = FontWeight(500),
                                    textAlign = TextAlign.Center
                                ),
                                modifier = Modifier.align(Alignment.CenterVertically)
                            )
                        }
                    }
                    else RateUsScreen(
                        modifier = Modifier
                            .align(alignment = Alignment.BottomCenter)
                            .fillMaxWidth()
                            .alpha(containerAlpha),
                        title = "You rated this ${formatedStringData(feature)}",
                        rating = SessionViewModel.isRatingDone
                            ?: session?.rating ?: 0,
                        onClicked = {
                            rateUsClick(controller)
                        }
                    )

                }
            }
        }
    }
}

/**
 * Preview entry. Its body holds only an empty theme, so it draws no part of the detail screen.
 */
@Preview(
    name = "Light Mode",
    showBackground = true,
    showSystemUi = true
)


@Composable
private fun sessionDetailScreen() {
    TalvaNorTheme {

    }
}


/**
 * Card for the webinar expert: an image at half the weight of the text column beside it, a fixed
 * heading, then name and designation and a short gradient bar underneath. A null image becomes an
 * empty string before it reaches ImageView.
 */
@Composable
private fun WinnerExpert(modifier: Modifier, webinarExpert: WebinarExpertDataClass) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = pgIndicatorTrackLightRedColor,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(16.dp)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // aspectRatio(1f) makes the image square at its weighted width. The clip rounds it
                // to match the card's 12dp corners.
                ImageView(
                    modifier = Modifier
                        .weight(.5f)
                        .aspectRatio(1f)
                        .clip(
                            shape = RoundedCornerShape(12.dp)
                        ),
                    image = webinarExpert.image ?: "",
                    ContentScale.Fit,
                    "item"
                )
                Column(modifier = Modifier
                    .weight(1f)
                    .padding(top = 10.dp)) {
                    Text(
                        text = "Webinar Experts",
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight(700),
                            color = Color.Black,
                            fontFamily = mediumDmSans,
                            lineHeight = 22.sp,
                        )
                    )
                    Text(
                        text = webinarExpert.name.toString(),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontFamily = boldDmSans,
                            fontWeight = FontWeight(700),
                            color = blueButtonColor,
                            lineHeight = 22.sp,
                        ),
                        modifier = Modifier
                            .padding(top = 8.dp)
                    )
                    Text(
                        text = webinarExpert.designation.toString(),
                        style = TextStyle(
                            fontFamily = mediumDmSans,
                            fontSize = 12.sp,
                            fontWeight = FontWeight(700),
                            color = lightGreyColor,
                            lineHeight = 22.sp,
                        )
                    )
                    // Spacer used as a decorative line: 80dp wide and 2dp high, filled with the
                    // blue shimmer brush and rounded only on its right end.
                    Spacer(
                        modifier = Modifier
                            .padding(
                                top = 8.dp
                            )
                            .width(80.dp)
                            .height(2.dp)
                            .background(
                                brush = shimmerWithColorBlue,
                                shape = RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)
                            )
                    )
                }
            }
        }
    }
}

/**
 * Card with two icon rows, calendar with the date and clock with the duration. It shows the
 * strings exactly as given, so the caller's "---" fallbacks appear as they are.
 */
@Composable
private fun GetDurationOFWebinar(modifier: Modifier, date: String, duration: String) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = pgIndicatorTrackLightRedColor,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.calendar_icons),
                contentDescription = "ICON_FILL",
                tint = blueButtonColor,
                modifier = Modifier.size(24.dp)
            )
            Text(
                text = date,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = mediumDmSans,
                    fontWeight = FontWeight(700),
                    color = Color.Black,
                    lineHeight = 22.sp,
                )
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.zd_ic_clock),
                contentDescription = "ICON_FILL",
                tint = blueButtonColor,
                modifier = Modifier.size(24.dp)
            )
            Text(
                text = duration,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = boldDmSans,
                    fontWeight = FontWeight(700),
                    color = Color.Black,
                    lineHeight = 22.sp,
                )
            )
        }
    }
}
