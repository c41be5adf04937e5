/*
 * Draws the postnatal home from the daily check held by PremiumHomeScreenViewModel. HomePageScreen
 * starts the response collectors once, runs the popup decision each time a new response arrives,
 * and composes the error, loading, logout and dialog popups ahead of the page. It then passes the
 * page parameters to HomePageLazyColumnContent for the LazyColumn. HomePageItemContent reads the
 * response data and lays out the header, search, cards and tiles, and each click goes to an action
 * object built with the controller it needs. HomeCard, HomeTile and HomeText give the page its
 * shared styling.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import android.content.Context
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.dailycheck.DailyCheckResponse
import com.talvanor.uptoddapp.host.domain.model.dailycheck.InstaHandleData
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon.Companion.HomeScreenIconList
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.account.update.UpdateInstaHandle
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.presentation.ui.home.componet.BoxShimmer
import com.talvanor.uptoddapp.host.presentation.ui.home.viewmodel.PremiumHomeScreenViewModel
import kotlinx.coroutines.launch

/**
 * The premium (postnatal) program's home tab: the day's plan, features and tiles from the daily
 * check (users/daily-check), and the startup popups (update, Instagram handle, rating). Feature
 * screens open on navOrgController, the app's graph; the music and food plan tiles switch tabs on
 * navController. The unread count of each daily check goes to onNotificationCount.
 */
@Composable
fun HomePageScreen(
    navOrgController: NavController,
    isNotificationEnable: Boolean?,
    navController: NavHostController,
    onNotificationCount: (Long) -> Unit,
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so
    // recompositions reuse the same view models.
    val homePageViewModel: PremiumHomeScreenViewModel = viewModel()
    val searchViewModel: SearchViewModel = viewModel()
    val context = LocalContext.current
    val dailyCheckResponse = homePageViewModel.dailyCheckResponse.collectAsState()
    val isAnimationDoneState = homePageViewModel.isAnimationDone.collectAsState()
    // True only when the collected value is exactly true; null and false both read as false.
    val isAnimationDone = remember { derivedStateOf { isAnimationDoneState.value == true } }
    val seachQuery = searchViewModel.searchQuery.collectAsState()
    val filterList = searchViewModel.filteredItems.collectAsState()
    // The error and loading texts are drawn by HomeErrorLoadingAndLogout, which shows each when
    // checkUserInput returns false for it.
    val error = remember { mutableStateOf("") }
    val showLoading = remember { mutableStateOf("") }
    val showJWTlogoutScreen = remember { mutableStateOf(false) }
    val isSearchDialogOpenFistTime = remember(calculation = InitialSearchDialogOpenState)
    val expandTheAnimation = remember { mutableStateOf(false) }
    val showSearchOption = remember { mutableStateOf(false) }
    // HomePageItemContent overwrites this on every composition with the response's isKitShipped.
    val kitIsNotShipped = remember { mutableStateOf("") }
    val isHitCoinDialogOpen = remember { mutableStateOf(false) }
    val instagramHandle = remember { mutableStateOf<InstaHandleData?>(null) }
    val instagram = remember { mutableStateOf("") }
    // Saveable, so an open rating dialog stays open after a configuration change.
    val showRatingDialog = rememberSaveable { mutableStateOf(false) }
    val show5RatingDialog = rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit, so it runs once per entry into the composition and is cancelled, with its
    // child coroutines, when the screen leaves.
    LaunchedEffect(Unit) {
        launch {
            // The four launches run concurrently as children of the effect and keep collecting for
            // as long as the screen stays composed.
            collectDailyCheckResponses(homePageViewModel, onNotificationCount, showJWTlogoutScreen, error, isAnimationDoneState)
        }
        launch { collectLogoutResponses(homePageViewModel, navOrgController, showLoading) }
        launch { SubmitRatingCollector(homePageViewModel, navOrgController, showLoading, error).collect() }
        launch { AddInstaHandleCollector(homePageViewModel, showLoading, error, instagramHandle).collect() }
        // Runs in the effect's own coroutine straight after the launches return, without waiting
        // on any collector.
        resetApiDetailAndHomeIcon(searchViewModel, filterList)
        // A notification that opened the app goes on to its feature once the home is up.
        navigateAfterDelay(navOrgController)
    }

    // One pass per new response: at most one popup, in this order: update, Instagram handle, rating.
    LaunchedEffect(dailyCheckResponse.value, isNotificationEnable) {
        // Before the first response the effect stops here; it runs again when the response state
        // changes.
        val response = dailyCheckResponse.value ?: return@LaunchedEffect
        // Only an explicit false blocks the popups; null and true both go on.
        if (isNotificationEnable == false) return@LaunchedEffect
        // When isValidVersion returns true for androidSupported, the user is sent to the update
        // screen and no other popup shows for this response.
        if (homePageViewModel.isValidVersion(response.data.versionDetails.androidSupported)) {
            navOrgController.navigateWithPopUpToEnd(NavigationList.updateScreen)
            return@LaunchedEffect
        }
        // A non-null result opens the Instagram dialog below and stops here, so the rating dialogs
        // wait for a later response.
        instagramHandle.value = homePageViewModel.isToHandleInstagram(response.data.isInstaHandleAllowed)
        if (instagramHandle.value != null) return@LaunchedEffect
        // For example, isAppRatingAllowed = 1 opens the rating dialog and 2 opens the five-star
        // one, each only when isNotCurrentDate passes for its key; any other value shows neither.
        if (response.data.isAppRatingAllowed == 1 && homePageViewModel.isNotCurrentDate("RATING_POP_UP_OPENING_KEYS")) {
            showRatingDialog.value = true
            return@LaunchedEffect
        }
        if (response.data.isAppRatingAllowed == 2 && homePageViewModel.isNotCurrentDate("SUBMITING_FIVE_STAR")) {
            show5RatingDialog.value = true
        }
    }

    // The first response plays the plan's opening animation once.
    LaunchedEffect(isAnimationDoneState.value) {
        // Only false triggers the write; null does nothing. After the write the effect runs again
        // and does nothing further.
        if (isAnimationDoneState.value == false) homePageViewModel.setAnimationDone(true)
    }

    // The popups are composed before the shimmer's early return, so errors, loading and logout
    // also show while the first response is loading.
    HomeErrorLoadingAndLogout(error, showLoading, showJWTlogoutScreen, homePageViewModel::doLogoutInfo)
    // The dialog is present while instagramHandle holds a value. Dismiss and "Not Now" record the
    // date and clear it. Submit records the date and sends the trimmed handle but leaves
    // instagramHandle set; AddInstaHandleCollector is handed that same state.
    instagramHandle.value?.let { insta ->
        AlertDialog(
            onDismissRequest = {
                homePageViewModel.changeInstaHandleSavedDate()
                instagramHandle.value = null
            },
            title = { Text(insta.title) },
            text = {
                Column {
                    Text(insta.description)
                    // The typed handle lives in the instagram state, which is remembered apart
                    // from the dialog, so the text survives recompositions of the dialog.
                    OutlinedTextField(
                        value = instagram.value,
                        onValueChange = { instagram.value = it },
                        label = { Text("Instagram Handle") }
                    )
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    homePageViewModel.changeInstaHandleSavedDate()
                    homePageViewModel.addInstHandle(UpdateInstaHandle(instagram.value.trim()))
                }) { Text("Submit") }
            },
            dismissButton = {
                TextButton(onClick = {
                    homePageViewModel.changeInstaHandleSavedDate()
                    instagramHandle.value = null
                }) { Text("Not Now") }
            }
        )
    }
    // The same keys the popup check above passes to isNotCurrentDate.
    HomeRatingDialogs(
        showRatingDialog, show5RatingDialog, "RATING_POP_UP_OPENING_KEYS", "SUBMITING_FIVE_STAR",
        homePageViewModel::saveOnceInDayChanges, homePageViewModel::submitRatingOption
    )

    // Until the first daily check arrives, only the shimmer is drawn and composition stops at the
    // return.
    if (dailyCheckResponse.value == null) {
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) { BoxShimmer() }
        return
    }
    // Wraps the collected response as a non-null State for the page; it is read again each time
    // the response changes, so the page follows later daily checks.
    val response = remember { derivedStateOf { dailyCheckResponse.value!! } }
    // The page's navController is the app graph's navOrgController, while the tab controller
    // travels as nav2Controller.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        content = HomePageLazyColumnContent(
            homePageViewModel = homePageViewModel,
            isSearchDialogOpenFistTime = isSearchDialogOpenFistTime,
            dailyCheckResponse = response,
            navController = navOrgController,
            expandTheAnimation = expandTheAnimation,
            isAnimationDone = isAnimationDone,
            showSearchOption = showSearchOption,
            seachQuery = seachQuery,
            filterList = filterList,
            searchViewModel = searchViewModel,
            context = context,
            nav2Controller = navController,
            musicScreen = HomeScreenIconList.musicScreenIcon,
            brainBooster = HomeScreenIconList.brainBoosterIcon,
            webinarIcon = HomeScreenIconList.webinarIcon,
            kitIsNotShipped = kitIsNotShipped,
            routines = HomeScreenIconList.routineRoutines,
            mileStone = HomeScreenIconList.mileStone,
            support = HomeScreenIconList.support,
            oneStopActionData = HomeScreenIconList.oneStopAction,
            kitDelivery = HomeScreenIconList.kitDelivery,
            isHitCoinDialogOpen = isHitCoinDialogOpen,
        )
    )
}

/**
 * The whole premium home page, one lazy item: greeting with the bell, coins and account; feature
 * search; baby; today's plan (its items unfold on tap); the day's tip, session and activity
 * podcast; the brain development report; and the feature tiles.
 */
@Composable
internal fun HomePageItemContent(
    homePageViewModel: PremiumHomeScreenViewModel,
    isSearchDialogOpenFistTime: MutableState<Boolean>,
    dailyCheckResponse: State<DailyCheckResponse>,
    navController: NavController?,
    expandTheAnimation: MutableState<Boolean>,
    isAnimationDone: State<Boolean>,
    showSearchOption: MutableState<Boolean>,
    seachQuery: State<String>,
    filterList: State<List<Any>>,
    searchViewModel: SearchViewModel,
    context: Context,
    nav2Controller: NavHostController?,
    musicScreen: HomeScreenIcon,
    brainBooster: HomeScreenIcon,
    webinarIcon: HomeScreenIcon,
    kitIsNotShipped: MutableState<String>,
    routines: HomeScreenIcon,
    mileStone: HomeScreenIcon,
    support: HomeScreenIcon,
    oneStopActionData: List<HomeScreenIcon>,
    kitDelivery: HomeScreenIcon,
    isHitCoinDialogOpen: MutableState<Boolean>,
) {
    // Everything below reads from this one response's data, so a new daily check redraws the whole
    // page.
    val data = dailyCheckResponse.value.data
    // Written during composition; a null isKitShipped is stored as "".
    kitIsNotShipped.value = data.isKitShipped ?: ""
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The greeting takes weight 1f, which pushes the coins, bell and account icon to the end
        // of the row.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "Hi ${data.userName}",
                modifier = Modifier.weight(1f),
                style = TextStyle(fontSize = 20.sp, fontFamily = boldDmSans, color = Color.Black)
            )
            // A null coin count shows as 0; both the number and the coin image open the coin
            // dialog.
            Text(
                text = "${data.toddyCoins ?: 0L}",
                modifier = Modifier.clickable { isHitCoinDialogOpen.value = true }.padding(end = 4.dp),
                style = TextStyle(fontSize = 14.sp, fontFamily = boldDmSans, color = Color.Black)
            )
            Image(
                painter = painterResource(R.drawable.single_coin_new),
                contentDescription = "coins",
                modifier = Modifier.size(24.dp).clickable { isHitCoinDialogOpen.value = true }
            )
            // The badge is drawn after the bell in the same Box, so it sits on top of the bell.
            Box(modifier = Modifier.padding(horizontal = 12.dp)) {
                with(NotificationIcon(navController)) { Content() }
                with(NotificationBadge(dailyCheckResponse)) { Content() }
            }
            Image(
                painter = painterResource(R.drawable.ic_account_profile),
                contentDescription = "account",
                modifier = Modifier.size(24.dp).clickable(onClick = OpenAccountAction(navController))
            )
        }
        if (isHitCoinDialogOpen.value) {
            AlertDialog(
                onDismissRequest = { isHitCoinDialogOpen.value = false },
                confirmButton = { TextButton(onClick = { isHitCoinDialogOpen.value = false }) { Text("OK") } },
                title = { Text("Toddy Coins") },
                text = { Text("You have ${data.toddyCoins ?: 0L} Toddy coins.") }
            )
        }

        // While the search is open, the row shows the query field, the matches and Close;
        // otherwise it shows a single button that opens the search.
        if (showSearchOption.value) {
            OutlinedTextField(
                value = seachQuery.value,
                onValueChange = SearchQueryChange(searchViewModel, isSearchDialogOpenFistTime),
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Search features") }
            )
            // filteredItems is a List<Any>; only its HomeScreenIcon entries are listed, and
            // anything else is dropped.
            filterList.value.filterIsInstance<HomeScreenIcon>().forEach { icon ->
                Text(
                    text = icon.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { HomeIconClickAction(navController, isSearchDialogOpenFistTime, showSearchOption)(icon) }
                        .padding(vertical = 6.dp),
                    style = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans, color = Color.Black)
                )
            }
            TextButton(onClick = ResetSearchStateAction(isSearchDialogOpenFistTime, showSearchOption)) { Text("Close") }
        } else {
            TextButton(onClick = ShowSearchOptionOnClick(showSearchOption)) { Text("Search features") }
        }

        // Only the first baby is shown; with no babies the line is left out.
        data.babies.firstOrNull()?.let { baby -> HomeText("${baby.name}, ${baby.ageInMonths} months") }

        HomeCard("Today's Plan", TodayPlanNavigation(navController)) {
            HomeText("${data.todayItems.size} items for today")
            TextButton(onClick = ToggleExpandAnimationAction(expandTheAnimation)) {
                Text(if (expandTheAnimation.value) "Hide items" else "Show items")
            }
        }
        // The day's items appear only when the card is expanded and the opening animation is done;
        // otherwise the toggle changes its label and nothing else.
        if (expandTheAnimation.value && isAnimationDone.value) {
            data.todayItems.forEach { item -> HomeText("${item.title}: ${item.description}") }
        }
        // Slashes are removed from the title before it goes to gotToVideoScreen; for example,
        // "Sleep/Rest" becomes "SleepRest".
        data.features?.dAILYTIP?.let { tip ->
            HomeCard("Daily Tip: ${tip.title}", { gotToVideoScreen(tip.title.replace("/", ""), tip.video, navController) }) {}
        }
        data.features?.sESSION?.let { session ->
            HomeCard(
                "Session: ${session.title}", SessionNavigation(navController, homePageViewModel)
            ) { TextButton(onClick = SessionListNavigation(navController)) { Text("All Sessions") } }
        }
        data.features?.aCTIVITYPODCAST?.let { podcast ->
            HomeCard("Activity Podcast: ${podcast.title}", ActivityPodcastAction(navController, homePageViewModel)) {}
        }
        // The report card is drawn unless isReportEmpty judges the report info, given the
        // restricted features, empty.
        if (!homePageViewModel.isReportEmpty(data.reportInfo, data.restrictedFeatures)) {
            HomeCard("Brain Development Report", DevelopmentItemNestedAction(navController)) {
                // getReportList yields title–text pairs, which are destructured here into one line
                // each.
                Column { homePageViewModel.getReportList(data.reportInfo).forEach { (title, text) -> HomeText("$title: $text") } }
            }
        }

        // Only the support and kit delivery tiles are hidden by this list; the other tiles always
        // show. Membership uses HomeScreenIcon equality.
        val lockIcons = homePageViewModel.getLockIcons(data.restrictedFeatures)
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Only the music tile switches tabs directly on the tab controller; IconNavClick gets
            // both controllers.
            HomeTile(musicScreen.name, MusicNavClick(nav2Controller as NavHostController?))
            HomeTile(mileStone.name, IconNavClick(mileStone, navController, nav2Controller))
            HomeTile(webinarIcon.name, WebinarNavClick(webinarIcon, navController))
            HomeTile(brainBooster.name, BrainBoosterAction(navController, brainBooster))
            HomeTile(routines.name, IconNavClick(routines, navController, nav2Controller))
            if (support !in lockIcons) HomeTile(support.name, SupportNavigation(navController, support))
            HomeTile(HomeScreenIconList.devTracker.name, DevelopmentItemAction(navController))
            HomeTile("Earn Certificate", EarnCertificateNavigation(navController))
            if (kitDelivery !in lockIcons) HomeTile(kitDelivery.name, KitDeliveryNavClick(navController, kitDelivery))
            HomeTile(HomeScreenIconList.playTimeEngagement.name, PlayTimeFeaturesAction(navController))
            HomeTile(HomeScreenIconList.passAndEarn.name, ReferAndEarnNavigation(navController))
            HomeTile("Parenting Tools", ParentalToolsNavigation(navController))
            HomeTile("Shining Parent League", OpenShiningParentLeagueAction(navController))
            // The one-stop icons are appended after the fixed tiles, in list order.
            oneStopActionData.forEach { icon -> HomeTile(icon.name, IconNavClick(icon, navController, nav2Controller)) }
        }
    }
}

/** One feature card of the home: a title that opens the feature, and the card's own parts. */
@Composable
internal fun HomeCard(title: String, onClick: () -> Unit, actions: @Composable () -> Unit) {
    // The background comes first, then clickable, then padding, so the whole tinted card, padding
    // included, responds to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(pinkColor.copy(alpha = 0.08f), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(12.dp)
    ) {
        Text(text = title, style = TextStyle(fontSize = 16.sp, fontFamily = boldDmSans, color = Color.Black))
        // The card's own parts are drawn under the title, inside the clickable area.
        actions()
    }
}

/** One feature tile of the home's grid. */
@Composable
internal fun HomeTile(name: String, onClick: () -> Unit) {
    // The same modifier order as HomeCard: the padded, tinted tile is fully tappable.
    Text(
        text = name,
        modifier = Modifier
            .background(pinkColor.copy(alpha = 0.12f), RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        style = TextStyle(fontSize = 13.sp, fontFamily = mediumDmSans, color = Color.Black)
    )
}

/**
 * Body text of the home in the page's medium style; it has no click of its own.
 */
@Composable
internal fun HomeText(text: String) {
    Text(text = text, style = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans, color = Color.DarkGray))
}
