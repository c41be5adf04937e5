/*
 * Builds the Super Daily home page in Compose from one SuperDailyViewModel, whose daily check
 * response is collected as state; every card reads from it and shows shimmer placeholders while it
 * is still null. Remembered flags drive a set of dialogs and bottom sheets composed ahead of the
 * Scaffold. A LaunchedEffect keyed on the response and the notification flag picks at most one
 * popup per run, in a fixed priority order. A Unit-keyed effect starts three collectors that write
 * error, loading and logout state back into those flags. Pull to refresh asks the view model for a
 * new daily check. Several blocks report layout positions and bring-into-view requesters to
 * ToolTipViewModel for the walkthrough.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.deviecdetail.DeviceDetail
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon
import com.talvanor.uptoddapp.host.domain.model.review.ProgramReviewRequest
import com.talvanor.uptoddapp.host.domain.model.webinar.UpcomingWebinar
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.UserProgramNavigation
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.FeatureProgressBarIndicator
import com.talvanor.uptoddapp.host.presentation.common.WinnerAnnouncement
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.superDailyPointShimmer
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ErrorOccurredBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.MasterClassPopupMissing
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.SuperDailyProgramBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.WebinarJoinDetailBottomSheet
import com.talvanor.uptoddapp.host.presentation.common.dialog.AppFiveStartRatingScreenDialog
import com.talvanor.uptoddapp.host.presentation.common.dialog.HomePageRateUseScreenDialog
import com.talvanor.uptoddapp.host.presentation.common.dialog.LoadingScreenWithProgressBar
import com.talvanor.uptoddapp.host.presentation.common.dialog.NewAdditionDialog
import com.talvanor.uptoddapp.host.presentation.common.dialog.ProgramExpired
import com.talvanor.uptoddapp.host.presentation.common.dialog.SuperToPremiumDialog
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ToolTipViewModel
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.greyGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.newGreenColorLine
import com.talvanor.uptoddapp.host.presentation.theme.pgIndicatorTrackLightRedColor
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.todayDarkColor
import com.talvanor.uptoddapp.host.presentation.theme.whiteColor
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home.CommunityBanner
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home.ShowBookMasterClass
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home.TodayTips
import com.talvanor.uptoddapp.host.presentation.ui.home.MustForExcellence
import com.talvanor.uptoddapp.host.presentation.ui.home.SetBannerForBabyTimeline
import com.talvanor.uptoddapp.host.presentation.ui.home.TodayPlan
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.componet.SampleShimmerText
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome.viewmodel.SuperDailyViewModel
import com.talvanor.uptoddapp.host.utils.changeDateFormat
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.goToWebUrl
import com.talvanor.uptoddapp.host.utils.openEmail
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.updatePlayStoreNavigation
import com.valentinilk.shimmer.shimmer
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.utils.constant.SteakDailyWise

// Home page of the Super Daily program: the dialogs and sheets driven by the daily
// check response, and the scrollable home content with pull to refresh.
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun SuperHomeScreen(
    navController: NavController?,
    nav2Controller: NavHostController?,
    isNotificationEnable: Boolean?,
    toolTipViewModel: ToolTipViewModel,
    onNotificationCount: (Long) -> Unit,

    ) {

    // Passed only to SuperHomeHeader. It uses remember rather than rememberSaveable, so it goes
    // back to false whenever this screen is recreated.
    val expandTheAnimation  = remember { mutableStateOf(false) }
    // viewModel() resolves the instance from the current ViewModelStoreOwner, so the same view
    // model survives recomposition and configuration changes while this screen stays in the back
    // stack.
    val viewModel: SuperDailyViewModel = viewModel()
    // Error text filled in by collectDailyCheckResponses and collectRatingSubmissions. The error
    // sheet below shows while checkUserInput returns false for it, and closing the sheet writes an
    // empty string back.
    val errorState = remember { mutableStateOf("") }
    // Kept as a State object rather than delegated, because both the pull refresh state and the
    // PullRefreshIndicator read .value from it. The spinner therefore stays up until the view
    // model clears the flag itself.
    val isRefreshing = viewModel.isRefreshing.collectAsState()
    // A delegated property cannot be smart cast. That is why every later read repeats the ?.
    // chain, even after a null check on dailyCheckResponse.
    val dailyCheckResponse by viewModel.dailyCheckResponse.collectAsState()
    // rememberSaveable lets the rating dialog stay open across configuration changes and
    // back-stack restores. The flags held with plain remember are reset in those cases.
    val showRatingDialog  = rememberSaveable { mutableStateOf(false) }
    // TodayPlan below gets true only while this value equals false. collectDailyCheckResponses is
    // also handed this state.
    val isAnimationDone = viewModel.isAnimationDone.collectAsState()
    val scrollState = rememberScrollState()
    val show5RatingDialog  = rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current
    // A pull calls viewModel.getDailyCheck(). The refreshing state comes from the view model, not
    // from the gesture, so the indicator follows the actual request.
    val pullToRefresh = rememberPullRefreshState(isRefreshing.value, { viewModel.getDailyCheck() })
    // Set by the masterclass button only when the response lists available slots. Otherwise the
    // same button opens the joining-details sheet.
    val showMastClassPopup = remember { mutableStateOf(false) }
    // Only collectDailyCheckResponses, which receives this state, can raise it. The logout prompt
    // below is the only place that clears it.
    val showJWTlogoutScreen = remember { mutableStateOf(false) }
    val joinDetailOpen = remember { mutableStateOf(false) }
    // Saveable so that it outlives the navigation away from this screen. When a bottom-sheet
    // action leaves the screen, this is set to true. The Unit-keyed effect then reopens the sheet
    // once the screen is composed again.
    val isReopenShowASlotSheet = rememberSaveable { mutableStateOf(false) }
    val cardHeight = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    val showBookASlotSheet = remember { mutableStateOf(false) }
    // Each of these three HomeScreenIcon entries supplies an icon resource and a name for the
    // Explore Basic Program row.
    val musicSuperHome =
        HomeScreenIcon.Companion.SuperHomeScreen.musicSuperHome


    val foodIcon =
        HomeScreenIcon.Companion.SuperHomeScreen.foodIcon
    // Starts at -1 before any star is picked. ratingChanged overwrites it, and the confirm handler
    // submits whatever value it holds at that moment.
    val rating = remember { mutableIntStateOf(-1) }
    // Free-text review typed into the rating dialog. It is sent as the comment field of
    // ProgramReviewRequest.
    val message = remember { mutableStateOf("") }
    val recordSession =
        HomeScreenIcon.Companion.SuperHomeScreen.recordSession
    // Loading message written by the logout and rating collectors. The overlay further down shows
    // whenever checkUserInput returns false for it.
    val isLoading = remember { mutableStateOf("") }
    // Set only by the priority effect, when today's items are non-empty. Saveable so that the
    // dialog survives recreation.
    val showNewlyAdded  = rememberSaveable { mutableStateOf(false) }
    // Raised by the priority effect when isSubscriptionExpired is true. Only the expired dialog's
    // logout action lowers it.
    val isExpired = remember { mutableStateOf(false) }
    // Raised by the priority effect when isPremiumProgram() returns true. Lowered only by the
    // upgrade dialog's confirm.
    val isProgramUpgrade = remember { mutableStateOf(false) }
    // Whatever sheet content ErrorOccurredBottomSheet draws, its lifetime is tied to errorState.
    // The sheet leaves composition the moment the dismiss lambda empties the text.
    if (!errorState.value.checkUserInput()) {
        ErrorOccurredBottomSheet(
            errorState.value,
            null,
            {
                errorState.value = ""
            },
        )
    }
    // Null slots are dropped and a missing list becomes empty, so the popup always gets a non-null
    // list. Confirm hands the chosen slot to masterclassViewModel and then closes the popup.
    if (showMastClassPopup.value) {
        MasterClassPopupMissing(
            true,
            dailyCheckResponse?.data?.masterclassDetails?.availableSlots?.filterNotNull()
                ?: emptyList(),
            featureType = "masterclass",
            onDismiss = {
                showMastClassPopup.value = false
            },
            onConfirm = {
                viewModel.masterclassViewModel(it)
                showMastClassPopup.value = false
            },
        )
    }








    // The logout call sends this device's IMEI from DeviceDetail. The follow-up navigation is left
    // to collectLogoutResponses, which holds the navController and the loading state.
    if (showJWTlogoutScreen.value) {
        ProgramExpired(
            title = "Please Logout from Application and Login Again to Continue Program",
            "",
            false,
            onLogout = {
                showJWTlogoutScreen.value = false
                viewModel.doLogoutInfo(DeviceDetail.getDeviceDetail(context).imeiNumber)
            },
            onContactUs = {})
    }


    // Every exit closes the sheet. Dismiss clears the reopen flag. The three actions that leave
    // the screen set the flag to true, so coming back through the back stack reopens the sheet
    // once. The program screen, the tour and the video screen are those three actions.
    if (showBookASlotSheet.value) {
        SuperDailyProgramBottomSheet(showBottomSheet = true,
            navController = navController,
            onDismiss = {
                showBookASlotSheet.value = false
                isReopenShowASlotSheet.value=false

            },
            onClick = {
                showBookASlotSheet.value = false
                navController?.safeNavigation(NavigationList.superDailyItemScreen)
                isReopenShowASlotSheet.value=true
            },
            onClick2 = {
                showBookASlotSheet.value = false
                isReopenShowASlotSheet.value=true
                navController?.safeNavigation(NavigationList.free_program_tour)
            },
            onVideoClicked = {
                showBookASlotSheet.value = false
                gotToVideoScreen(it.title, it.video, navController)
                isReopenShowASlotSheet.value=true
            })
    }


    // The onDismiss lambda is empty, so this flag stays true until confirm. Confirm clears the
    // flag and calls upgradeToPremium. It then navigates with navigateWithPopUpToEnd to the route
    // that UserProgramNavigation builds from the context.
    if (isProgramUpgrade.value) {
        SuperToPremiumDialog(onDismiss = {
        }, onConfirm = {
            isProgramUpgrade.value = false
            viewModel.upgradeToPremium()
            navController?.navigateWithPopUpToEnd(
                UserProgramNavigation(
                    context
                )
            )
        })
    }



    // An UpcomingWebinar is built on the fly from masterclassDetails, with fixed id -1, timestamp
    // 0 and no banner. Any missing text field becomes an empty string, so the sheet always
    // receives non-null strings.
    if (joinDetailOpen.value) {
        WebinarJoinDetailBottomSheet(
            showBottomSheet = true,
            tittle = "Joining Detail",
            onDismissRequest = {
                joinDetailOpen.value = false
            },
            webinar = UpcomingWebinar(
                dailyCheckResponse?.data?.masterclassDetails?.description
                    ?: "",
                id = -1,
                joiningLink = dailyCheckResponse?.data?.masterclassDetails?.joiningLink ?: "",
                name =  dailyCheckResponse?.data?.masterclassDetails?.title ?: "",
                scheduledAt = dailyCheckResponse?.data?.masterclassDetails?.scheduledTime ?: "",
                timestamp = 0L,
                banner = null,
            )
        )
    }

    // Keyed on Unit, so this effect runs once each time the screen enters composition, not on
    // every recomposition. The three child coroutines run in the effect's scope and are cancelled
    // when the screen leaves composition.
    LaunchedEffect(key1 = Unit, block = {
        if (isReopenShowASlotSheet.value) {
            // The saved flag is consumed right away, so the sheet reopens only on the first return
            // after a sheet action and not on later ones.
            showBookASlotSheet.value = true
            isReopenShowASlotSheet.value = false
        }

        launch {
            // Receives the states it may change: the notification count callback, the logout
            // prompt flag, the error text and the animation state.
            collectDailyCheckResponses(
                viewModel, onNotificationCount, showJWTlogoutScreen, errorState, isAnimationDone
            )
        }
        launch {
            // Gets isLoading and navController, so it can drive the loading overlay and navigation
            // once a logout answer arrives.
            collectLogoutResponses(viewModel, navController, isLoading)
        }

        launch {
            // Shares isLoading and errorState with the other collectors, so a failed rating
            // submission lands in the same error sheet.
            collectRatingSubmissions(viewModel, navController, isLoading, errorState)
        }

    })

    // Re-runs whenever the response or the notification flag changes. The first run, with a null
    // response, does nothing. Each branch ends with return@LaunchedEffect, so a single run raises
    // at most one popup. For example, an expired subscription together with isAppRatingAllowed ==
    // 1 shows only the expired dialog.
    LaunchedEffect(key1 = dailyCheckResponse, key2 = isNotificationEnable){
        // Nothing here runs unless isNotificationEnable is exactly true. Both null and false skip
        // every popup.
        if(dailyCheckResponse!=null && isNotificationEnable == true){
            // When isValidVersion returns true for the androidSupported value, the screen jumps to
            // the update route, and no later popup is considered.
            if(viewModel.isValidVersion(dailyCheckResponse?.data?.versionDetails?.androidSupported)){
                navController?.navigateWithPopUpToEnd(
                    NavigationList.updateScreen
                )
                return@LaunchedEffect
            }

            // The check is == true, so a null flag is treated as not expired and the chain moves
            // on.
            if(dailyCheckResponse?.data?.isSubscriptionExpired == true){
                isExpired.value = true
                return@LaunchedEffect
            }

            // Outranks the tooltip check and all dialogs below it.
            if(viewModel.isPremiumProgram()){
                isProgramUpgrade.value = true
                return@LaunchedEffect
            }

            // When isToolTipsSuperDaily() returns false, the flag is written back as false and the
            // run stops. The new-items and rating popups then wait for a run where it returns
            // true.
            if(toolTipViewModel.isToolTipsSuperDaily().not()){
                toolTipViewModel.setToolTipsFlg(false)
                return@LaunchedEffect
            }

            // Both conditions must hold: at least one today item, and isValidToShowData()
            // returning true.
            if(dailyCheckResponse?.data?.todayItems.isNullOrEmpty().not() &&
                viewModel.isValidToShowData()
            ){
                showNewlyAdded.value = true
                return@LaunchedEffect
            }

            // The type string passed here is the same key that both rating-dialog exits pass to
            // saveOnceInDayChanges.
            if(dailyCheckResponse?.data?.isAppRatingAllowed == 1 &&
                viewModel.isNotCurrentDate(type = "RATING_POP_UP_OPENING_KEYS_FREE_ICONS_SUPER_DAILY")
            ){
                showRatingDialog.value = true
                return@LaunchedEffect
            }
            // Only an isAppRatingAllowed value of 2 reaches the five-star dialog. It uses its own
            // key, also saved by every exit of that dialog.
            if(dailyCheckResponse?.data?.isAppRatingAllowed == 2 &&
                viewModel.isNotCurrentDate(type = "SUBMITING_FIVE_STAR_2")){
                show5RatingDialog.value = true
                return@LaunchedEffect
            }

        }
    }
    // Composed after the popups, so it is drawn above the sheets and dialogs that came before it
    // in this function.
    if (!isLoading.value.checkUserInput()) {
        LoadingScreenWithProgressBar(isLoading.value, true)
    }
    // Logout reuses the same device-IMEI call as the JWT prompt. Contact us only opens a web page
    // and leaves the dialog up.
    if (isExpired.value){
        ProgramExpired(title="Your Subscription has expired now",
            onLogout = {
                isExpired.value = false
                viewModel.doLogoutInfo(DeviceDetail.getDeviceDetail(context).imeiNumber)
            },
            onContactUs = {
                context.goToWebUrl("https://www.parenting-app.example/contact-us?utm_source=android")
            })
    }


    if (showNewlyAdded.value ){
            // Read on every recomposition while the dialog is showing. The same saved value is
            // used both for the index and for the value written back on close.
            val savedNewAddedItemIndex = viewModel.getSavedNewAddedItemIndex()
            // lastIndex is -1 for an empty list. The effect raises this dialog only after seeing a
            // non-empty list, but the response can change while the dialog is open.
            val todayItems = dailyCheckResponse?.data?.todayItems ?: emptyList()
            // Both exits store savedNewAddedItemIndex + 1 and the list size. With a saved index of
            // 2 and five items, the call is updateNewTimeData(3, 5).
            NewAdditionDialog(
                index = viewModel.getIndex(
                    savedNewAddedItemIndex, todayItems.lastIndex),
                ls = todayItems,
                onDismiss = {
                    showNewlyAdded.value = false
                    viewModel.updateNewTimeData(savedNewAddedItemIndex+1, todayItems.size)
                },
                onConfirm = { item->
                    showNewlyAdded.value = false
                    viewModel.updateNewTimeData(savedNewAddedItemIndex+1, todayItems.size)
                    if(!item.url.checkUserInput()){
                        // The !! relies on checkUserInput returning false here only for a non-null
                        // url.
                        context.goToWebUrl(item.url!!)
                    }else{
                        // Without a url, a route is built from the item's feature and id under the
                        // SUPER_DAILY_PROGRAM tag.
                        val route = AppFeatureNavigation(
                            item.feature,
                            item.itemID ,
                            "SUPER_DAILY_PROGRAM",
                            navController,
                        )
                        // Navigation happens only when the route passes the same input check and a
                        // controller exists. Otherwise the tap just closes the dialog.
                        if(!route.checkUserInput() && navController!=null){
                            navController.safeNavigation(route)
                        }
                    }
                }
            )

    }

    if(showRatingDialog.value){
        // Logs the allowed-rating value on every recomposition while the dialog is open, not only
        // when it first opens.
        setLogCat("TAG_RATING_VALUE", dailyCheckResponse?.data?.isAppRatingAllowed.toString())
        // Both dismiss and confirm save the daily key before closing. Only confirm sends a
        // ProgramReviewRequest with the current rating and message, and collectRatingSubmissions
        // handles the reply.
        HomePageRateUseScreenDialog(
            rating = rating.intValue,
            msg = message.value,
            onDismiss = {
                viewModel.saveOnceInDayChanges("RATING_POP_UP_OPENING_KEYS_FREE_ICONS_SUPER_DAILY")
                showRatingDialog.value = false
            },
            ratingChanged = {
                rating.intValue = it
            },
            msgChange = {
                message.value = it
            },
            onConfirm = {
                showRatingDialog.value = false
                viewModel.saveOnceInDayChanges("RATING_POP_UP_OPENING_KEYS_FREE_ICONS_SUPER_DAILY")
                viewModel.submitRatingOption(
                    ProgramReviewRequest(
                        comment =message.value,
                        rating = rating.intValue,
                        appVersion = "v12.8",
                    )
                )
            }
        )
    }

    if(show5RatingDialog.value){
        // All four exits close the dialog and save the same key. review opens the store listing
        // through updatePlayStoreNavigation, and email opens a mail client to the review address.
        AppFiveStartRatingScreenDialog(
            showDialog = true,
            review = {
                show5RatingDialog.value = false
                viewModel.saveOnceInDayChanges("SUBMITING_FIVE_STAR_2")
                context.updatePlayStoreNavigation()
            },
            email = {
                context.openEmail("reviews@parenting-app.example")
                viewModel.saveOnceInDayChanges("SUBMITING_FIVE_STAR_2")
                show5RatingDialog.value = false
            },
            onDismiss = {
                viewModel.saveOnceInDayChanges("SUBMITING_FIVE_STAR_2")
                show5RatingDialog.value = false
            },
            onClose = {
                viewModel.saveOnceInDayChanges("SUBMITING_FIVE_STAR_2")
                show5RatingDialog.value = false
            }
        )
    }
    Scaffold(
        Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { paddingValues ->
        MixPanelAnalyzed("SUPER_DAILY_HOME_SCREEN")
        // pullRefresh sits on the Box that wraps the scrolling Column. Overscroll at the top of
        // the column then drives the refresh gesture.
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .pullRefresh(pullToRefresh)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
            ) {
                // The winner banner is aligned to the bottom of this Box and shifted down by 25dp,
                // so it overlaps the header card's lower edge.
                Box(modifier = Modifier) {
                    Card(
                        shape = RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp),
                        colors = CardColors(Color.White, Color.White, Color.White, Color.White),
                        elevation = CardDefaults.cardElevation(1.dp),
                    ) {
                        SuperHomeHeader(dailyCheckResponse, navController, expandTheAnimation, viewModel)
                    }
                    // Shown only when checkUserInput returns false for the winner text. That same
                    // test switches TodayPlan's top padding between 48dp and 16dp below.
                    if (!dailyCheckResponse?.data?.lastWeekLeagueWinner.checkUserInput()) {
                        WinnerAnnouncement(
                            Modifier
                                .padding(start = 32.dp, top = 24.dp, end = 32.dp)
                                .align(Alignment.BottomCenter)
                                .offset(y = 25.dp)
                                .fillMaxWidth(),
                            dailyCheckResponse?.data?.lastWeekLeagueWinner ?: "",
                        ) {
                            // Like the other helpers called with a trailing (),
                            // ShiningParentLeagueLambda returns a function that is invoked right
                            // away inside the click lambda.
                            ShiningParentLeagueLambda(navController)()
                        }
                    }
                }

                // The top padding grows to 48dp when the winner banner is shown, making room for
                // the 25dp the banner hangs below the header. Index 0 of getBuildScrollList() is
                // used here, and later blocks use 1, 2 and 3, so that list must hold at least four
                // requesters.
                TodayPlan(
                    Modifier
                        .padding(
                            start = 16.dp,
                            top = if (!dailyCheckResponse?.data?.lastWeekLeagueWinner.checkUserInput()) 48.dp else 16.dp,
                            end = 16.dp
                        )
                        .bringIntoViewRequester(toolTipViewModel.getBuildScrollList()[0])
                        .onGloballyPositioned {
                            // onGloballyPositioned fires after every layout pass that moves this
                            // block, so the tooltip position is refreshed on scroll and resize.
                            SuperHomePlanTooltipPosition(toolTipViewModel)(it)
                        },
                    "Super Daily Plan for \n" + (viewModel.getBabyDetail()?.name ?: "Baby"),
                    "Supercharge " + (viewModel.getBabyDetail()?.name ?: "Baby") + "'s Growth",
                    "Day " + (dailyCheckResponse?.data?.currentDay ?: "") + " Plan",
                    isAnimationDone.value == false,
                    SuperHomeAnimationDone(viewModel),
                ) {
                    SuperHomeProgramScreenOpen(navController)()
                }

                // Streak card
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 27.dp, end = 16.dp)
                        .fillMaxWidth()
                        .background(Color(0xFFFDF6F6), RoundedCornerShape(12.dp))
                        .clip(RoundedCornerShape(12.dp))
                        .clickable {
                            // The whole streak card acts as one click target that goes to the same
                            // item screen as the bottom sheet's first action.
                            navController?.safeNavigation(NavigationList.superDailyItemScreen)
                        }
                ) {
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Text(
                                "Super Daily Streak",
                                style = TextStyle(
                                    color = blackColor,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight(700),
                                    fontFamily = boldDmSans
                                )
                            )
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Image(
                                    painterResource(R.drawable.ic_fire_department),
                                    contentDescription = "image description",
                                    contentScale = ContentScale.None
                                )
                                // A response whose data is null still takes this branch and shows
                                // "0 Days". The shimmer appears only while the response itself is
                                // null.
                                if (dailyCheckResponse != null) {
                                    Text(
                                        "${dailyCheckResponse?.data?.streakDays ?: 0} Days",
                                        style = TextStyle(
                                            color = lightGreyColor,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight(500),
                                            fontFamily = mediumDmSans
                                        )
                                    )
                                } else {
                                    Box(
                                        Modifier
                                            .height(10.dp)
                                            .width(40.dp)
                                            .shimmer()
                                            .background(greyGreyColor, RoundedCornerShape(10.dp))
                                    )
                                }
                            }
                        }
                        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                // Days are numbered from 1 by list position. For statuses
                                // COMPLETED, CURRENT, UPCOMING, Day 1 gets the green tick, Day 2
                                // the green ring and Day 3 the lilac dot.
                                if (dailyCheckResponse != null) {
                                    dailyCheckResponse?.data?.dayWiseStatus?.forEachIndexed { index, status ->
                                        superDailySteak(index + 1, status)
                                    }
                                } else {
                                    // Seven placeholders stand in for the day markers while no
                                    // response has arrived.
                                    repeat(7) {
                                        superDailyPointShimmer()
                                    }
                                }
                            }
                            horizontalLine(0, 0, 0, 0)
                            if (dailyCheckResponse != null) {
                                Text(
                                    dailyCheckResponse?.data?.msg ?: "",
                                    style = TextStyle(
                                        color = Color(0xFF717171),
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight(500),
                                        fontFamily = mediumDmSans
                                    )
                                )
                            } else {
                                SampleShimmerText()
                            }
                        }
                    }
                }

                // CommunityTooltipCallback gets this banner's coordinates on each layout pass, and
                // the tap runs OpenCommunityAction with the second navigation controller.
                CommunityBanner(
                    Modifier
                        .padding(start = 16.dp, top = 23.dp, end = 16.dp, bottom = 0.dp)
                        .onGloballyPositioned {
                            CommunityTooltipCallback(toolTipViewModel)(it)
                        }
                ) {
                    OpenCommunityAction(nav2Controller)()
                }

                // Super Daily program card
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 23.dp, end = 16.dp)
                        .fillMaxWidth()
                        .bringIntoViewRequester(toolTipViewModel.getBuildScrollList()[1])
                        .background(whiteColor, RoundedCornerShape(12.dp))
                ) {
                    // Holds the title row, the validity line and the progress bar. The card's
                    // bring-into-view requester is index 1 of the tooltip list.
                    Column(modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 8.dp)) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                "Super Daily Program",
                                style = TextStyle(
                                    color = blackColor,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight(700),
                                    fontFamily = boldDmSans
                                )
                            )
                            // Calls SuperHomeProgramScreenOpenAgain, a different helper from the
                            // SuperHomeProgramScreenOpen used by TodayPlan's click.
                            OutlinedButton(
                                onClick = {
                                    SuperHomeProgramScreenOpenAgain(navController)()
                                },
                                modifier = Modifier.padding(PaddingValues(0.dp)),
                                colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.Unspecified),
                                border = BorderStroke(1.dp, blueDash)
                            ) {
                                Text("View All")
                            }
                        }
                        // A missing expiry date is passed to changeDateFormat as an empty string,
                        // not skipped.
                        if (dailyCheckResponse != null) {
                            Text(
                                "Valid till " + changeDateFormat(dailyCheckResponse?.data?.expiryDate ?: ""),
                                style = TextStyle(
                                    color = Color(0xFF717171),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = mediumDmSans
                                )
                            )
                        } else {
                            Box(
                                Modifier
                                    .padding(end = 50.dp)
                                    .fillMaxWidth(0.5f)
                                    .height(10.dp)
                                    .shimmer()
                                    .background(greyGreyColor, RoundedCornerShape(10.dp))
                            )
                        }
                        horizontalLine(0, 0, 0, 16)
                        // The text truncates with toInt and the bar divides by 100. A progress of
                        // 42.7 shows "42% Completed" and fills 0.427 of the bar. A missing value
                        // falls back to 0 for both.
                        FeatureProgressBarIndicator(
                            16, 0, 0, 0,
                            progressText = "${(dailyCheckResponse?.data?.progress ?: 0).toInt()}% Completed",
                            progress = (dailyCheckResponse?.data?.progress ?: 0).toFloat() / 100
                        )
                    }
                }

                // The label and the click branch test the same slot list. "Book Now" opens the
                // slot popup, and "Joining Details" opens the webinar sheet built from the
                // masterclass fields.
                ShowBookMasterClass(
                    Modifier
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp)
                        .onGloballyPositioned {
                            // No walkthrough tooltip points at the masterclass card.
                        },
                    viewModel.getBabyDetail()?.name ?: "Baby",
                    if (dailyCheckResponse?.data?.masterclassDetails?.availableSlots.isNullOrEmpty().not()) "Book Now"
                    else "Joining Details",
                ) {
                    if (dailyCheckResponse?.data?.masterclassDetails?.availableSlots.isNullOrEmpty()) {
                        joinDetailOpen.value = true
                    } else {
                        showMastClassPopup.value = true
                    }
                }

                // The second argument is the loading flag, true only while no response has
                // arrived. A tip tap is forwarded only when navController is non-null.
                TodayTips(
                    Modifier
                        .padding(16.dp)
                        .bringIntoViewRequester(toolTipViewModel.getBuildScrollList()[2]),
                    dailyCheckResponse?.data?.dailyTip,
                    dailyCheckResponse == null,
                ) { tip ->
                    navController?.let { SuperHomeDailyTipClick(it)(tip) }
                }

                Text(
                    "Explore Basic Program",
                    modifier = Modifier.padding(start = 16.dp, top = 24.dp),
                    style = TextStyle(
                        color = blackColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans
                    )
                )

                // The three options share the row width equally through weight(1f). Each is
                // clickable with indication set to null, so taps show no ripple.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Row(
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .align(Alignment.Top)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // Music opens through nav2Controller, as does the community
                                    // banner, while the record-session option uses navController.
                                    OpenMusicAction(nav2Controller)()
                                }
                        ) {
                            Column(
                                modifier = Modifier
                                    .padding(16.dp)
                                    .onGloballyPositioned {
                                        // Passes both view models, so the tooltip position can be
                                        // stored together with view model data.
                                        SuperHomeMusicTooltipPosition(toolTipViewModel, viewModel)(it)
                                    },
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Image(
                                    painterResource(musicSuperHome.icon),
                                    "Option Item",
                                    Modifier.size(48.dp),
                                    contentScale = ContentScale.FillBounds
                                )
                                Text(
                                    musicSuperHome.name,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    style = TextStyle(
                                        color = blackColor,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight(500),
                                        fontFamily = mediumDmSans,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 16.sp
                                    )
                                )
                            }
                        }
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .align(Alignment.Top)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // The recordSession descriptor is passed along with the
                                    // controller. This option has no tooltip callback.
                                    RecordSessionAction(navController, recordSession)()
                                }
                        ) {
                            Column(
                                modifier = Modifier.padding(16.dp),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Image(
                                    painterResource(recordSession.icon),
                                    "Option Item",
                                    Modifier.size(48.dp),
                                    contentScale = ContentScale.FillBounds
                                )
                                Text(
                                    recordSession.name,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    style = TextStyle(
                                        color = blackColor,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight(500),
                                        fontFamily = mediumDmSans,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 16.sp
                                    )
                                )
                            }
                        }
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .align(Alignment.Top)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // Like music, the food option opens through nav2Controller,
                                    // and here the foodIcon descriptor is passed as well.
                                    FoodPlanAction(foodIcon, nav2Controller)()
                                }
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp)
                                    .onGloballyPositioned {
                                        // This column also fills its weighted width and centres
                                        // its content vertically, unlike the other two options.
                                        SuperHomeDietTooltipPosition(toolTipViewModel, viewModel)(it)
                                    },
                                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Image(
                                    painterResource(foodIcon.icon),
                                    "Option Item",
                                    Modifier.size(48.dp),
                                    contentScale = ContentScale.FillBounds
                                )
                                Text(
                                    foodIcon.name,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    style = TextStyle(
                                        color = blackColor,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight(500),
                                        fontFamily = mediumDmSans,
                                        textAlign = TextAlign.Center,
                                        lineHeight = 16.sp
                                    )
                                )
                            }
                        }
                    }
                }

                // The requester comes before padding in the chain, so the area brought into view
                // is the block with its padding. Missing counts default to 0L.
                MustForExcellence(
                    Modifier
                        .bringIntoViewRequester(toolTipViewModel.getBuildScrollList()[3])
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp),
                    dailyCheckResponse?.data?.excellenceStatus?.handled ?: 0L,
                    dailyCheckResponse?.data?.excellenceStatus?.nonHandled ?: 0L,
                ) {
                    SuperHomeMustForExcellenceClick(navController)()
                }

                // The last argument is twelve months past the current age. A baby of 5 months
                // passes 5 and 17, and with no baby detail both values are null.
                SetBannerForBabyTimeline(
                    Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                    viewModel.getBabyDetail()?.name ?: "Baby",
                    viewModel.getBabyDetail()?.image,
                    viewModel.getBabyDetail()?.ageInMonths,
                    viewModel.getBabyDetail()?.let { it.ageInMonths + 12 },
                ) {
                    SuperHomeFreeTimelineClick(navController)()
                }

                Text(
                    "Get started with our Premium Program",
                    modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                    style = TextStyle(
                        color = blackColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans
                    )
                )

                // Premium program card
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .background(pgIndicatorTrackLightRedColor, RoundedCornerShape(12.dp))
                ) {
                    Column(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)) {
                        Row {
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(end = 4.dp)
                            ) {
                                // One Text carries two styles. The outer TextStyle sets the 18sp
                                // bold title, and the SpanStyle overrides the body to 14sp
                                // regular. The body starts with two newlines, which leaves a blank
                                // line under the title.
                                Text(
                                    buildAnnotatedString {
                                        append("Premium Program")
                                        withStyle(
                                            SpanStyle(
                                                color = todayDarkColor,
                                                fontSize = 14.sp,
                                                fontWeight = FontWeight(400),
                                                fontFamily = regularDmSans
                                            )
                                        ) {
                                            append("\n\nHello, Super Parents! BrightNest's premium program offers personalized early development to nurture your baby's growth with expert guidance, engaging activities, and resources for a bright future.")
                                        }
                                    },
                                    modifier = Modifier.padding(end = 5.dp),
                                    style = TextStyle(
                                        color = todayDarkColor,
                                        fontSize = 18.sp,
                                        fontWeight = FontWeight(700),
                                        fontFamily = boldDmSans
                                    )
                                )
                                // Opens the same program bottom sheet whose actions set the reopen
                                // flag.
                                OutlinedButton(
                                    onClick = {
                                        showBookASlotSheet.value = true
                                    },
                                    modifier = Modifier.padding(top = 24.dp),
                                    colors = ButtonDefaults.outlinedButtonColors(containerColor = pinkColor),
                                    border = BorderStroke(1.dp, pinkColor)
                                ) {
                                    Text("Know More", color = Color.White)
                                }
                            }
                            // The weights 1 and 0.7 give the image about 41% of the row.
                            // aspectRatio is width over height, so an image 100dp wide is drawn
                            // about 166dp tall.
                            Image(
                                painterResource(R.drawable.mother_with_baby_superdaily),
                                "Mother With Image",
                                Modifier
                                    .weight(0.7f)
                                    .aspectRatio(0.6031088f)
                                    .clip(RoundedCornerShape(12.dp)),
                                contentScale = ContentScale.FillBounds
                            )
                        }
                    }
                }

                // The WhatsApp card is left out whenever checkUserInput returns false for the
                // link. The link falls back to an empty string when missing.
                if (!(dailyCheckResponse?.data?.whatsappGroupLink ?: "").checkUserInput()) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 24.dp)
                            .background(Color(0xFFF8F5F5), RoundedCornerShape(12.dp))
                    ) {
                        // The weights 0.3, 1 and 0.7 add up to 2, so the icon, text and button
                        // take 15%, 50% and 35% of the row.
                        Row(
                            modifier = Modifier.padding(16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painterResource(R.drawable.logos_whatsapp_icon),
                                "image description",
                                Modifier.weight(0.3f),
                                contentScale = ContentScale.None
                            )
                            Text(
                                "Join our dedicated WHATSAPP group",
                                modifier = Modifier.weight(1f),
                                style = TextStyle(
                                    color = blackColor,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(700),
                                    fontFamily = boldDmSans,
                                    textAlign = TextAlign.Center
                                )
                            )
                            OutlinedButton(
                                onClick = {
                                    context.goToWebUrl(dailyCheckResponse?.data?.whatsappGroupLink ?: "")
                                },
                                modifier = Modifier.weight(0.7f),
                                colors = ButtonDefaults.outlinedButtonColors(containerColor = Color.Unspecified),
                                border = BorderStroke(1.dp, newGreenColorLine)
                            ) {
                                Text("Join")
                            }
                        }
                    }
                }
                Spacer(Modifier.height(100.dp))
            }
            // Placed after the Column in the same Box, so it draws on top of the content at the
            // top centre.
            PullRefreshIndicator(
                isRefreshing.value,
                pullToRefresh,
                Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

// Small read and write helpers for the screen's Boolean, Dp, Int and String states.

private inline fun readFlag1(state: MutableState<Boolean>): Boolean = state.value
private inline fun writeFlag2(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private inline fun readText4(state: MutableState<String>): String = state.value
private inline fun readFlag8(state: MutableState<Boolean>): Boolean = state.value
private inline fun writeFlag9(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private inline fun readFlag11(state: MutableState<Boolean>): Boolean = state.value
private inline fun writeFlag12(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private inline fun readFlag14(state: MutableState<Boolean>): Boolean = state.value
private inline fun writeFlag15(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private inline fun readFlag17(state: MutableState<Boolean>): Boolean = state.value
private inline fun writeFlag18(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private inline fun readFlag19(state: MutableState<Boolean>): Boolean = state.value
private inline fun writeFlag20(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private inline fun readSize22(state: MutableState<Dp>): Float = state.value.value
private inline fun writeSize23(state: MutableState<Dp>, size: Float) { state.value = Dp(size) }
private inline fun readFlag25(state: MutableState<Boolean>): Boolean = state.value
private inline fun writeFlag26(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private inline fun readCount28(state: MutableIntState): Int = state.intValue
private inline fun readText31(state: MutableState<String>): String = state.value
private inline fun readText34(state: MutableState<String>): String = state.value
private inline fun readFlag37(state: MutableState<Boolean>): Boolean = state.value
private inline fun writeFlag38(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private inline fun readFlag39(state: MutableState<Boolean>): Boolean = state.value
private inline fun writeFlag40(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private inline fun readFlag42(state: MutableState<Boolean>): Boolean = state.value
private inline fun writeFlag43(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private inline fun readFlag45(state: MutableState<Boolean>): Boolean = state.value
private inline fun writeFlag46(state: MutableState<Boolean>, value: Boolean) { state.value = value }

/**
 * Draws one day of the streak row: a "Day n" label, grey for UPCOMING and black otherwise, above a
 * marker chosen by parsing the status name into SteakDailyWise.
 */
@Composable
private fun superDailySteak(day : Int,type : String){
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text ="Day $day",
            style = TextStyle(
                fontSize = 12.sp,
                fontFamily = mediumDmSans,
                fontWeight = FontWeight(500),
                color = if(type==SteakDailyWise.UPCOMING.name) Color(0XFF717171) else Color.Black,
            )
        )
        // Throws for a type that is not a SteakDailyWise constant
        when(SteakDailyWise.valueOf(type)){
            // A 26dp tick image tinted with the theme green.
            SteakDailyWise.COMPLETED->{
                Image(painter = painterResource(id = R.drawable.check_circle_tick)
                    , contentDescription ="image description",
                    modifier = Modifier
                        .size(26.dp)
                        .clip(CircleShape)
                    ,
                    colorFilter = ColorFilter.tint(color = newGreenColorLine)
                )
            }
            // The 4dp padding around the 16dp dot makes a 24dp white circle with a green border.
            // The 3dp top padding brings the marker to 27dp, close to the 26dp tick.
            SteakDailyWise.CURRENT->{
                Box(
                    modifier = Modifier
                        .padding(top = 3.dp)
                        .background(Color(0XFFFFFFFF), CircleShape)
                        .border(1.dp, newGreenColorLine, CircleShape)
                        .padding(4.dp), // Inner padding for green background
                    contentAlignment = Alignment.TopStart
                ) {
                    Box(
                        modifier = Modifier
                            .background(newGreenColorLine, CircleShape)
                            .size(16.dp) // Green inner circle size
                    )
                }
            }
            // Same geometry as CURRENT, but the ring and dot use the lilac colour instead of
            // green.
            SteakDailyWise.UPCOMING->{
                Box(
                    modifier = Modifier
                        .padding(top = 3.dp)
                        .background(Color(0XFFFFFFFF), CircleShape)
                        .border(1.dp, Color(0XFFC7B8FF), CircleShape)
                        .padding(4.dp), // Inner padding around the dot
                    contentAlignment = Alignment.TopStart
                ) {
                    Box(
                        modifier = Modifier
                            .background(Color(0XFFC7B8FF), CircleShape)
                            .size(16.dp) // Inner circle size
                    )
                }
            }
            // Drawn at 32dp, larger than the other markers, and scaled with ContentScale.Fit.
            SteakDailyWise.MISSED->{
                Image(painter = painterResource(id = R.drawable.ic_cancel)
                    , contentDescription ="image description",
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                    ,
                    contentScale = ContentScale.Fit,
                )
            }
            else->{}
        }



    }
}

@Preview(showSystemUi = true, showBackground = true, device = "id:pixel_7_pro")
@Composable
private fun _superHomeScreen() {
    TalvaNorTheme {
    }
}
