/*
 * Draws the free program's home tab and drives its popups from one daily-check response. The view
 * model's dailyCheckResponse flow is collected as state. Four coroutines, started once, collect
 * the view model's other flows into the remembered error, loading, logout, registration and
 * webinar states, each given the controller it needs. A second effect runs again whenever the
 * response or the notification flag changes, and it opens at most one popup. The card column reads
 * the same response, and each card's click goes through a handler object built from the controller
 * it needs.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.domain.model.webinar.UpcomingWebinar
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ToolTipViewModel
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home.viewmodel.FreeHomeScreenDailyCheck
import com.talvanor.uptoddapp.host.presentation.ui.home.HomeErrorLoadingAndLogout
import com.talvanor.uptoddapp.host.presentation.ui.home.HomeRatingDialogs
import kotlinx.coroutines.launch

/**
 * The home tab of the free program: the day's cards (plan, expert tip, music, diet, recipe,
 * community, baby progress, webinar, refer and earn) from the daily check, and the startup
 * popups (update, walkthrough, rating). Feature screens open on navOrgController; the music,
 * food plan and community cards switch tabs on navController.
 */
@Composable
fun FreeHomeScreen(
    navOrgController: NavController?,
    navController: NavHostController?,
    toolTipViewModel: ToolTipViewModel,
    isNotificationEnable: Boolean,
    currentToolTipCount: Int,
    isToolTipDone: Boolean,
    onNotificationChange: (Long) -> Unit,
) {
    // viewModel() returns the instance kept by the current ViewModelStoreOwner, so all the
    // collectors below share one view model.
    val homePageViewModel: FreeHomeScreenDailyCheck = viewModel()
    val dailyCheckResponse = homePageViewModel.dailyCheckResponse.collectAsState()
    val error = remember { mutableStateOf("") }
    val isLoading = remember { mutableStateOf("") }
    val showJWTlogoutScreen = remember { mutableStateOf(false) }
    // These holders are built once by remember and reset when the screen leaves composition. The
    // two rating flags below use rememberSaveable instead.
    val isRegistered = remember { FreeHomeIsRegisteredState() }
    val upcomingWebinar = remember { mutableStateOf<UpcomingWebinar?>(null) }
    val joinDetailOpen = remember { mutableStateOf(false) }
    val showBookMasterClassPopup = remember { mutableStateOf<Boolean?>(null) }
    val showRatingDialog = rememberSaveable { FreeHomeShowRatingDialogState() }
    val show5RatingDialog = rememberSaveable { FreeHomeShow5RatingDialogState() }

    // Keyed on Unit, so this runs once. Each launch is a child coroutine, so the four collections
    // run side by side, and all of them are cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        launch {
            collectDailyCheckResponses(
                homePageViewModel, toolTipViewModel, onNotificationChange, showJWTlogoutScreen,
                error, isRegistered, upcomingWebinar
            )
        }
        launch { collectLogoutResponses(homePageViewModel, navOrgController, isLoading) }
        launch { collectRatingSubmit(homePageViewModel, navOrgController, isLoading, error) }
        launch { navigateToPurchaseCongoIfPaid(homePageViewModel, navOrgController) }
    }

    // One pass per new response: at most one popup, in this order: update, walkthrough, rating.
    LaunchedEffect(dailyCheckResponse.value, isNotificationEnable) {
        // When there is no response yet, the effect stops here. The response is a key, so the
        // effect runs again once one arrives.
        val response = dailyCheckResponse.value ?: return@LaunchedEffect
        // With notifications off, no popup opens. When the flag changes, the effect is re-keyed
        // and runs the checks again.
        if (!isNotificationEnable) return@LaunchedEffect
        // When isValidVersion returns true for the supported version, the update screen opens
        // through navigateWithPopUpToEnd and every later check is skipped.
        if (homePageViewModel.isValidVersion(response.data.versionDetails.androidSupported)) {
            navOrgController?.navigateWithPopUpToEnd(NavigationList.updateScreen)
            return@LaunchedEffect
        }
        // While isToolTipsFreeProgram is false, the flag is set to false and no rating dialog
        // opens on this pass.
        if (toolTipViewModel.isToolTipsFreeProgram().not()) {
            toolTipViewModel.setToolTipsFlg(false)
            return@LaunchedEffect
        }
        // A value of 1 opens the rating dialog and 2 opens the five-star one, each only while
        // isNotCurrentDate is true for its own key. Any other value opens neither.
        if (response.data.isAppRatingAllowed == 1 &&
            homePageViewModel.isNotCurrentDate("RATING_POP_UP_OPENING_KEYS_FREE_ICONS")
        ) {
            showRatingDialog.value = true
            return@LaunchedEffect
        }
        if (response.data.isAppRatingAllowed == 2 && homePageViewModel.isNotCurrentDate("SUBMITING_FIVE_STAR_2")) {
            show5RatingDialog.value = true
        }
    }

    // The shared home pieces for error, loading and the logout screen, with doLogoutInfo as the
    // logout call.
    HomeErrorLoadingAndLogout(error, isLoading, showJWTlogoutScreen, homePageViewModel::doLogoutInfo)
    // The dialogs get the same two keys the checks above use, along with saveOnceInDayChanges and
    // submitRatingOption, so each dialog and its check work on one key.
    HomeRatingDialogs(
        showRatingDialog, show5RatingDialog, "RATING_POP_UP_OPENING_KEYS_FREE_ICONS", "SUBMITING_FIVE_STAR_2",
        homePageViewModel::saveOnceInDayChanges, homePageViewModel::submitRatingOption
    )

    // data is null until the first response arrives. The cards below then show empty text, or are
    // left out when they need a field of data.
    val data = dailyCheckResponse.value?.data
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The greeting takes the remaining width, and the notification icon and its badge share
        // one Box, so the badge draws over the icon.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "Hi ${data?.userName ?: ""}",
                modifier = Modifier.weight(1f),
                style = TextStyle(fontSize = 20.sp, fontFamily = boldDmSans, color = Color.Black)
            )
            Box {
                NotificationIcon(navOrgController)
                BadgeOverlay(dailyCheckResponse)
            }
            IconButton(onClick = AccountAction(navOrgController), content = ComposableSingletonsFreeHomeScreenKt.lambda1)
        }
        // Only the first baby is shown, for example "<name>, 7 months"; when there are no babies,
        // no line is shown.
        val baby = data?.babies?.firstOrNull()
        if (baby != null) HomeCardText("${baby.name}, ${baby.ageInMonths} months")

        // The card and its button each get their own handler, built from the same outer
        // controller, so both open the same place.
        HomeCard("Today's Plan", FreeHomeOpenTodayPlan(navOrgController)) {
            TextButton(onClick = FreeHomeOpenTodayPlan(navOrgController), content = ComposableSingletonsFreeHomeScreenKt.lambda2)
        }
        // The tip card exists only when the response has a daily tip. Its layout position goes to
        // ExpertTipToolTip, which gets the tool tip view model for the walkthrough.
        data?.features?.dAILYTIP?.let { tip ->
            HomeCard(
                "Expert Tip: ${tip.title}", { ExpertTipVideoHandler(navOrgController)(tip) },
                Modifier.onGloballyPositioned(ExpertTipToolTip(toolTipViewModel))
            ) { ComposableSingletonsFreeHomeScreenKt.lambda3() }
        }
        // The music card is always shown, with an empty name when there is no music. Its click
        // uses the inner controller, so it switches tabs instead of opening a screen.
        HomeCard(
            "Music: ${data?.features?.mUSIC?.title ?: ""}", MusicNavigation(navController),
            Modifier.onGloballyPositioned(MusicToolTip(toolTipViewModel, homePageViewModel))
        ) {}
        // For example, 2 of 5 meals gives "Diet Plan: 2/5 meals done". The recipe card sits inside
        // this block, so it shows only when both the diet detail and its recipe are present.
        data?.dietDetail?.let { diet ->
            HomeCard(
                "Diet Plan: ${diet.diets.completed}/${diet.diets.total} meals done", FreeHomeFoodPlanNavigation(navController),
                Modifier.onGloballyPositioned(FreeHomeDietToolTipAction(toolTipViewModel, homePageViewModel))
            ) {}
            diet.recipe?.let { recipe ->
                HomeCard(
                    "Recipe: ${recipe.title}", FreeHomeRecipeDetailNavigation(navOrgController, diet),
                    Modifier.onGloballyPositioned(FreeHomeRecipeToolTipAction(toolTipViewModel))
                ) {
                    TextButton(onClick = FreeHomeRecipeListNavigation(navOrgController), content = ComposableSingletonsFreeHomeScreenKt.lambda5)
                }
            }
        }
        // The card and its button use the inner controller, so both switch to the community tab.
        HomeCard(
            "Community", CommunityNavigation(navController),
            Modifier.onGloballyPositioned(CommunityToolTip(toolTipViewModel))
        ) {
            TextButton(onClick = CommunityNavigation(navController), content = ComposableSingletonsFreeHomeScreenKt.lambda7)
        }
        // The handler is given the State itself rather than its value, so a click reads the latest
        // response.
        HomeCard("Baby Progress", FreeHomeNavigateBabyProgress(navOrgController, dailyCheckResponse)) {
            TextButton(onClick = FreeHomeNavigateBabyProgress(navOrgController, dailyCheckResponse), content = ComposableSingletonsFreeHomeScreenKt.lambda8)
        }
        // Rebuilt on each composition with the states it reads. The card passes the current
        // webinar, which may be null, and the title then reads "All webinars".
        val webinarClick = WebinarClickHandler(navOrgController, isRegistered, dailyCheckResponse, joinDetailOpen, showBookMasterClassPopup)
        HomeCard("Webinar: ${upcomingWebinar.value?.name ?: "All webinars"}", { webinarClick(upcomingWebinar.value) }) {}
        // The card, the pink button and the text button all run the same refer-and-earn handler.
        HomeCard("Refer & Earn", FreeHomeReferAndEarnNavigation(navOrgController)) {
            Button(
                onClick = FreeHomeReferAndEarnNavigation(navOrgController),
                colors = ButtonDefaults.buttonColors(containerColor = pinkColor),
                content = ComposableSingletonsFreeHomeScreenKt.lambda4
            )
            TextButton(onClick = FreeHomeReferAndEarnNavigation(navOrgController), content = ComposableSingletonsFreeHomeScreenKt.lambda6)
        }
        // Both the card and its blue button open the purchase flow on the outer controller.
        HomeCard("Unlock the full program", FreeHomeOpenPurchaseProgram(navOrgController)) {
            Button(
                onClick = FreeHomeOpenPurchaseProgram(navOrgController),
                colors = ButtonDefaults.buttonColors(containerColor = blueButtonColor),
                content = ComposableSingletonsFreeHomeScreenKt.lambda9
            )
        }
    }
}

/** One feature card of the home: a title that opens the feature, and the card's own buttons. */
@Composable
private fun HomeCard(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    actions: @Composable () -> Unit,
) {
    // clickable comes before the inner padding, so the whole card, padding included, answers taps.
    // The background is pinkColor at 8% alpha.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(pinkColor.copy(alpha = 0.08f), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(12.dp)
    ) {
        Text(text = title, style = TextStyle(fontSize = 16.sp, fontFamily = boldDmSans, color = Color.Black))
        // The card's own buttons sit in one row under the title and keep their own click handlers.
        Row(verticalAlignment = Alignment.CenterVertically) { actions() }
    }
}

/**
 * A plain 14 sp grey line with no click, used for the baby's age.
 */
@Composable
private fun HomeCardText(text: String) {
    Text(text = text, style = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans, color = Color.DarkGray))
}
