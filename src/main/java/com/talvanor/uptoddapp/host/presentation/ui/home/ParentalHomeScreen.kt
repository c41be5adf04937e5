/*
 * Builds the prenatal home page: a single scrolling list plus the dialogs, sheets and overlays
 * that sit on top of it. ParentalHomeScreen owns the screen's local flags, starts collectors for
 * the view models' results, and passes the flags and the daily check state into the list content.
 * The blocks below draw one section each, and the list content wires them together. Click handlers
 * are small function classes, so each one keeps only the view model or controller it needs. A
 * taken upgrade or logout reaches this screen again through the collectors as loading text, an
 * error or navigation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import coil.compose.rememberAsyncImagePainter
import com.talvanor.uptoddapp.host.domain.model.dailycheck.prentalmonth.PrentalDailyCheckResponse
import com.talvanor.uptoddapp.host.domain.model.dailycheck.prentalmonth.Routines
import com.talvanor.uptoddapp.host.domain.model.deviecdetail.DeviceDetail
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.common.dialog.ProgramExpired
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.UpgradeToPostalViewModel
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.presentation.ui.home.viewmodel.ParentalHomeScreenViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.goToWebUrl
import kotlinx.coroutines.launch

/**
 * Home of the premium program during pregnancy (prenatal): the day's plan banner, session, routines,
 * yoga, the program's features, the baby-born upgrade and the parenting tools, from the prenatal
 * daily check. Once the baby is born the user upgrades to the postnatal program from here. The
 * unread count of each daily check goes to onNotificationCount.
 */
@Composable
fun ParentalHomeScreen(navController: NavController?, onNotificationCount: (Long) -> Unit) {
    // Both view models come from viewModel(), so each one lives in the nearest ViewModelStoreOwner
    // and survives recomposition; the upgrade call has its own view model, separate from the daily
    // check.
    val viewModel: ParentalHomeScreenViewModel = viewModel()
    val postnatalViewModel: UpgradeToPostalViewModel = viewModel()
    // The list content always gets a non-null controller. The collectors, the update redirect and
    // the support button use navController with ?. instead, so they do nothing when no controller
    // was passed in.
    val controller = navController ?: rememberNavController()
    val context = LocalContext.current
    val dailyCheckResponse = viewModel.dailyCheckResponse.collectAsState()
    val isAnimationDoneState = viewModel.isAnimationDone.collectAsState()
    // The comparison with true turns a null flag into false, so the animation counts as done only
    // after the view model has set it.
    val isAnimationDone = remember { derivedStateOf { isAnimationDoneState.value == true } }
    val error = remember { mutableStateOf("") }
    val showLoading = remember { mutableStateOf("") }
    val showJWTlogoutScreen = remember { mutableStateOf(false) }
    val isExpired = remember { mutableStateOf<Boolean?>(null) }
    val expandTheAnimation = remember { mutableStateOf(false) }
    val isBabyBorn = remember { mutableStateOf(false) }

    // Keyed on Unit, so this runs once while the screen stays in composition. The three collectors
    // run side by side as child coroutines and are all cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        launch {
            // isAnimationDoneState goes in as a read-only State, so this collector can read the
            // flag but not set it; the daily check's notification count, the JWT logout flag,
            // errors and expiry all come back through the other arguments.
            observeApiResponse(viewModel, onNotificationCount, showJWTlogoutScreen, error, isAnimationDoneState, isExpired)
        }
        launch { observeLogoutResponse(viewModel, navController, showLoading) }
        launch { collectUpgradeRequests(postnatalViewModel, navController, showLoading, error) }
    }

    // Keyed on the response itself, so the version check runs again each time a new daily check
    // arrives. A null response returns before the check runs.
    LaunchedEffect(dailyCheckResponse.value) {
        val response = dailyCheckResponse.value ?: return@LaunchedEffect
        // When isValidVersion returns true for the supported Android version, the update screen
        // replaces this one. navigateWithPopUpToEnd is the call made, so the user does not come
        // back here with Back.
        if (viewModel.isValidVersion(response.data.versionDetails.androidSupported)) {
            navController?.navigateWithPopUpToEnd(NavigationList.updateScreen)
        }
    }

    // error and showLoading hold message text, not flags. Each overlay is drawn while
    // checkUserInput rejects its text, and ClearErrorAction gets the same state so the sheet can
    // reset it.
    if (!error.value.checkUserInput()) {
        ErrorOccurredBottomSheet(error.value, null, ClearErrorAction(error))
    }
    if (!showLoading.value.checkUserInput()) {
        LoadingScreenWithProgressBar(showLoading.value, true)
    }
    // The JWT prompt is hidden before the logout request is sent, so it cannot open twice. The
    // logout result arrives through observeLogoutResponse, which can then show loading text in
    // showLoading.
    val logout = {
        showJWTlogoutScreen.value = false
        viewModel.doLogoutInfo(DeviceDetail.getDeviceDetail(context).imeiNumber)
    }
    // The JWT prompt has precedence over expiry. When both apply, only the JWT prompt shows, and
    // it has no contact button. An isExpired of null or false shows neither dialog.
    if (showJWTlogoutScreen.value) {
        ProgramExpired(
            title = "Please Logout from Application and Login Again to Continue Program",
            isContactButtonShow = false,
            onLogout = logout,
            onContactUs = {}
        )
    } else if (isExpired.value == true) {
        ProgramExpired(onLogout = logout, onContactUs = { navController?.safeNavigation(NavigationList.supportScreen) })
    }
    // isBabyBorn is set from the list's baby-born card. Confirming closes the dialog before the
    // upgrade call starts, and collectUpgradeRequests then turns the call's result into loading
    // text, an error or navigation.
    if (isBabyBorn.value) {
        AlertDialog(
            onDismissRequest = { isBabyBorn.value = false },
            title = { Text("Congratulations!") },
            text = { Text("Move to the postnatal program to get your baby's daily plan.") },
            confirmButton = {
                TextButton(onClick = {
                    isBabyBorn.value = false
                    postnatalViewModel.getUpgradeToPostalApi()
                }) { Text("Upgrade") }
            },
            dismissButton = { TextButton(onClick = { isBabyBorn.value = false }) { Text("Not Now") } }
        )
    }

    // The whole page is one lazy list whose content receives the same states. Changes to the
    // dialog flags redraw the overlays above, not a different screen.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        content = ParentalHomeLazyColumnContent(
            viewModel, controller, dailyCheckResponse, expandTheAnimation, isAnimationDone, isBabyBorn
        )
    )
}

/** The parental home's one lazy item: every block of ParentalHomeScreenItemContent. */
@Composable
internal fun LazyItemScope.ParentalHomeItemContent(
    viewModel: ParentalHomeScreenViewModel,
    navController: NavController,
    dailyCheckResponse: State<PrentalDailyCheckResponse?>,
    expandTheAnimation: MutableState<Boolean>,
    isAnimationDone: State<Boolean>,
    isBabyBorn: MutableState<Boolean>,
) {
    // Hands the lazy item scope to the content object, so its blocks can use item-scope modifiers.
    ParentalHomeScreenItemContent(viewModel, navController, dailyCheckResponse, expandTheAnimation, isAnimationDone, isBabyBorn)
        .Content(this)
}

/** The upgrade call's results: loading, its error, or on to the next onboarding step. */
internal fun upgradeRequestHandler(
    navController: NavController?,
    showLoading: MutableState<String>,
    error: MutableState<String>,
): suspend (ApiResponseWrapper<*>) -> Unit = { response ->
    handleOnboardingResponse(response, navController, showLoading, error)
}

/**
 * These aliases give the home's click handlers names local to this screen; each one is the same
 * type as its target, so the two can be used interchangeably.
 */
internal typealias ParentalHomeScreenWinnerClick = ShiningParentLeagueLastWeekAction
internal typealias ParentalHomeScreenBannerClick = TodayPlanNavigation
internal typealias ParentalHomeScreenSessionClick = SessionListNavigation
internal typealias ParentalHomeScreenToolsClick = ParentalToolsNavigationTwo

/** A tap on the plan banner's calendar ends its opening animation. */
internal class ParentalHomeScreenPlanClick(private val viewModel: ParentalHomeScreenViewModel) : () -> Unit {
    override fun invoke() {
        // Sets the flag that ParentalHomeScreen collects as isAnimationDone, so every reader of
        // that state sees the plan animation as finished from now on.
        viewModel.setAnimationDone(true)
    }
}

/** Opens a locked feature's screen from the quote block; one without a route does nothing. */
internal class ParentalHomeScreenQuoteClick(private val navController: NavController?) : (HomeScreenIcon) -> Unit {
    override fun invoke(icon: HomeScreenIcon) {
        // A route that checkUserInput rejects is skipped, and with a null controller nothing
        // happens.
        if (!icon.navigation.checkUserInput()) navController?.safeNavigation(icon.navigation)
    }
}

/** The greeting card: name, the bell with its unread badge, the account, and the week's stage. */
@Composable
internal fun WinnerCardContent(
    dailyCheckResponse: State<PrentalDailyCheckResponse?>,
    navController: NavController,
    expandTheAnimation: MutableState<Boolean>,
) {
    // data is null until the first daily check arrives; the greeting then reads "Hi Parent".
    val data = dailyCheckResponse.value?.data
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "Hi ${data?.userName ?: "Parent"}",
                modifier = Modifier.weight(1f),
                style = TextStyle(fontSize = 20.sp, fontFamily = boldDmSans, color = Color.Black)
            )
            // The bell and its badge appear only once a response exists.
            dailyCheckResponse.value?.let { response ->
                val state = remember(response) { mutableStateOf(response) }
                Box(modifier = Modifier.padding(horizontal = 12.dp)) {
                    // Both parts are invoked with the Box's scope, so they can align themselves
                    // inside it, the badge on top of the bell.
                    ParentalNotificationIcon(navController)(this)
                    ParentalNotificationBadge(state)(this)
                }
            }
            IconButton(
                onClick = OpenAccountFromSubmenuAction(navController),
                content = ComposableSingletonsParentalHomeScreenKt.`lambda-1`
            )
        }
        // The stage toggle appears only when the response carries a babyTitle that checkUserInput
        // accepts. The title text then shows only while expandTheAnimation is true, and its action
        // gets that state.
        if (!data?.babyTitle.checkUserInput()) {
            TextButton(onClick = ToggleExpandAnimationAction(expandTheAnimation), content = ComposableSingletonsParentalHomeScreenKt.`lambda-2`)
            if (expandTheAnimation.value) HomeText(data?.babyTitle ?: "")
        }
    }
}

/** The day's plan banner: the plan's picture and, on tap, today's plan. */
@Composable
internal fun TodayPlanBanner(
    modifier: Modifier,
    userName: String,
    calenderAnimation: Boolean,
    onClick: () -> Unit,
    todayPlanImage: Any,
    bannerOnClick: () -> Unit,
) {
    // A tap anywhere on the banner calls bannerOnClick.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(pinkColor.copy(alpha = 0.08f), RoundedCornerShape(12.dp))
            .clickable(onClick = bannerOnClick)
            .padding(12.dp)
    ) {
        Text(text = "Today's Plan", style = TextStyle(fontSize = 16.sp, fontFamily = boldDmSans, color = Color.Black))
        HomeText("$userName, your plan for today is ready")
        // todayPlanImage goes to Coil as its model unchanged. While calenderAnimation is false,
        // the picture has no click of its own.
        Image(
            painter = rememberAsyncImagePainter(model = todayPlanImage),
            contentDescription = "today plan",
            modifier = Modifier.fillMaxWidth().height(120.dp).clickable(enabled = calenderAnimation, onClick = onClick)
        )
    }
}

/** One journey of the program (session, yoga): its current item, progress when it has one, and its list. */
@Composable
internal fun DailySuccession(
    modifier: Modifier,
    journeyImageUrl: String,
    progressPercent: Float?,
    progressText: String?,
    journeyName: String,
    sessionName: String,
    journeyDescription: String,
    onSessionClick: () -> Unit,
    onJourneyClick: () -> Unit,
    dailyCheckup: PrentalDailyCheckResponse?,
    alignment: Arrangement.Horizontal = Arrangement.Start,
    sizeDivider: Float = 1f,
) {
    // Draws nothing until the daily check has loaded, even when every text argument is already
    // given.
    if (dailyCheckup == null) return
    Column(
        modifier = modifier
            .background(pinkColor.copy(alpha = 0.08f), RoundedCornerShape(12.dp))
            .clickable(onClick = onJourneyClick)
            .padding(12.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = alignment, verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = rememberAsyncImagePainter(model = journeyImageUrl),
                contentDescription = journeyName,
                modifier = Modifier.height((40 * sizeDivider).dp)
            )
            Text(text = "$journeyName: $sessionName", style = TextStyle(fontSize = 16.sp, fontFamily = boldDmSans, color = Color.Black))
        }
        HomeText(journeyDescription)
        // The progress bar and its text show only when both values are given. A journey without
        // progress shows just its name, description and list button.
        if (progressPercent != null && progressText != null) {
            LinearProgressIndicator(progress = { progressPercent }, modifier = Modifier.fillMaxWidth().padding(top = 8.dp), color = pinkColor)
            HomeText(progressText)
        }
        // The list button calls onSessionClick, which is separate from the card's own
        // onJourneyClick.
        TextButton(onClick = onSessionClick) { Text("View All $journeyName") }
    }
}

/** The program's daily features (music, brain boosters, routines) with the routines' progress. */
@Composable
internal fun IntroParentalProgram(
    introIconOfMusicScreen: HomeScreenIcon,
    intelligentBoostScreenIcon: HomeScreenIcon,
    routineScreenIcon: HomeScreenIcon,
    ourIntroRequests: (HomeScreenIcon) -> Unit,
    progressText: Routines?,
    progressPercent: Float,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
        Text(text = "Your Daily Program", style = TextStyle(fontSize = 16.sp, fontFamily = boldDmSans, color = Color.Black))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 8.dp)) {
            // The three tiles are always drawn in this order: music, brain boosters, routines.
            // Each tile passes its own icon to ourIntroRequests.
            listOf(introIconOfMusicScreen, intelligentBoostScreenIcon, routineScreenIcon).forEach { icon ->
                HomeTile(icon.name) { ourIntroRequests(icon) }
            }
        }
        LinearProgressIndicator(progress = { progressPercent }, modifier = Modifier.fillMaxWidth().padding(top = 8.dp), color = pinkColor)
        // With Routines at 2 completed of 5, this reads "Routines 2/5 Completed". A null Routines
        // reads "0/0".
        HomeText("Routines ${progressText?.completed ?: 0}/${progressText?.total ?: 0} Completed")
    }
}

/** The program's other features; a web entry opens its page. No tile opens while disabled. */
@Composable
internal fun ExploreProgram(
    introIconOfMusicScreen: List<HomeScreenIcon>,
    navController: NavController,
    isExploreProgramDisabled: Boolean,
) {
    // The context is read here, outside the click lambda, so that web entries can open their page.
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 24.dp, end = 16.dp)) {
        Text(text = "Explore Program", style = TextStyle(fontSize = 16.sp, fontFamily = boldDmSans, color = Color.Black))
        FlowRow(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // FlowRow wraps the tiles onto new lines, so any number of entries fits the width.
            introIconOfMusicScreen.forEach { icon ->
                HomeTile(icon.name) {
                    // Tiles are still drawn while the section is disabled; a tap just returns
                    // before it opens anything.
                    if (isExploreProgramDisabled) return@HomeTile
                    // For a web entry, navigation is used as the page address; otherwise it is a
                    // route for the controller.
                    if (icon.isWebSite) context.goToWebUrl(icon.navigation) else navController.safeNavigation(icon.navigation)
                }
            }
        }
    }
}

/** Asks whether the baby has arrived; yes leads to the postnatal upgrade. */
@Composable
internal fun BabyBorn(onBabyBornClick: () -> Unit) {
    // Both the card and its button call onBabyBornClick, so a tap anywhere on the card opens the
    // upgrade dialog.
    HomeCardPadded {
        HomeCard("Has your baby arrived?", onBabyBornClick) {
            TextButton(onClick = onBabyBornClick) { Text("My Baby is Born") }
        }
    }
}

/** The day's quote, and the features locked for this user, each opening its screen. */
@Composable
internal fun TodayPlanAndImplementation(
    todayQuote: String,
    isLoading: Boolean,
    lockIcon: List<HomeScreenIcon>,
    onClick: (HomeScreenIcon) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // While loading, the quote is replaced by "Loading...". The locked tiles below are shown
        // either way.
        HomeText(if (isLoading) "Loading..." else todayQuote)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 8.dp)) {
            lockIcon.forEach { icon -> HomeTile(icon.name) { onClick(icon) } }
        }
    }
}

/**
 * Uses the same side and top insets as IntroParentalProgram's column and no bottom inset, so
 * stacked cards line up.
 */
@Composable
private fun HomeCardPadded(content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp)) { content() }
}
